package stationdata;

import location.CalendarEvent;

/**
 * The departure station, shown open at the top of the stations tab.
 */
public class DepartureItem extends StationItem {

    private boolean loading;

    public DepartureItem(CalendarEvent station) {
        super(station);
    }

    public boolean hasStopType() {
        return station.getType() != null;
    }

    public String getMapImageUrl() {
        return "";
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
