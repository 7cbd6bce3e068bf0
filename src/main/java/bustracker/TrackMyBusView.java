package bustracker;

import java.util.ArrayList;

/**
 * The track-my-bus screen as its presenter drives it.
 */
public interface TrackMyBusView {

    void showTrackingItems(ArrayList<Object> list);

    void openBusTracker(String url);
}
