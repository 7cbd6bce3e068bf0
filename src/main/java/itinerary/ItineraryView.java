package itinerary;

import java.util.ArrayList;

/**
 * The itinerary screen as its presenter drives it.
 */
public interface ItineraryView {

    void showItems(ArrayList<Object> items);

    void refresh();
}
