/*
 * Wraps a station in a StationItem built once at construction and forwards the header's name and
 * stop-type resources to it; expanded starts false and changes only through setExpanded.
 */
package stationdata;

import location.CalendarEvent;

/**
 * The header row of a later station; expanded, its details (a StationItem) show under it.
 */
public class AccordionItem {

    private final StationItem details;
    private boolean expanded;
    private boolean loading;

    public AccordionItem(CalendarEvent station) {
        details = new StationItem(station);
    }

    public StationItem getDetails() {
        return details;
    }

    public String getStationName() {
        return details.getStationName();
    }

    public int getStopTypeImageRes() {
        return details.getStopTypeImageRes();
    }

    public int getStopTypeTextRes() {
        return details.getStopTypeTextRes();
    }

    /**
     * Fixed at true, so every later station row can open.
     */
    public boolean isExpandable() {
        return true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isLoading() {
        return loading;
    }
}
