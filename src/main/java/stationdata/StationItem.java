/*
 * Delegates every getter to the wrapped station on each call, holding no copies; DepartureItem
 * reads the protected field directly. The stop type chooses both an icon, through StationIcons,
 * and a label string.
 */
package stationdata;

import location.CalendarEvent;

/**
 * A station's details: address, phone, hours, coordinates.
 */
public class StationItem {

    protected final CalendarEvent station;

    public StationItem(CalendarEvent station) {
        this.station = station;
    }

    public String getStationName() {
        return station.getName();
    }

    public String getAddress() {
        return station.getAddress();
    }

    public String getPhoneNumber() {
        return station.getPhone();
    }

    public String getStationHours() {
        return station.getHours();
    }

    public double getLatitude() {
        return station.getLatitude();
    }

    public double getLongitude() {
        return station.getLongitude();
    }

    /** Directions need a place to go to. */
    public boolean hasDirections() {
        // Only both coordinates exactly 0 count as no position; latitude 0 with longitude 5.2
        // still gets directions.
        return station.getLatitude() != 0 || station.getLongitude() != 0;
    }

    public boolean hasMeal() {
        return station.hasMeal();
    }

    public int getStopTypeImageRes() {
        return icons.StationIcons.getStationIcon(station.getType());
    }

    public int getStopTypeTextRes() {
        // Only the exact lowercase "curbside" picks the curbside label; any other type, or null,
        // gets the station label.
        return "curbside".equals(station.getType()) ? com.bravatro.mobile.consumer.R.string.stop_type_curbside
                : com.bravatro.mobile.consumer.R.string.stop_type_station;
    }
}
