package stationdata;

import java.util.ArrayList;

/**
 * The stations tab as its presenter drives it.
 */
public interface StationInfoView {

    void showStations(ArrayList<Object> items);

    void refresh();

    void toggleItem(int position);

    void scrollToPosition(int scrollY, int position);
}
