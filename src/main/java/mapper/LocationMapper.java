/*
 * Copies each station of a location answer into a new place object and builds the one-line detail
 * text that lists show.
 */
package mapper;

import com.bravatro.mobile.consumer.services.model.esb.responses.locations.LocationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import location.CalendarEvent;

/**
 * Turns the stations of a search answer into the places the screens list and hand on.
 */
public final class LocationMapper {

    private LocationMapper() {
    }

    /**
     * A null list gives an empty list. Otherwise the output has one entry per input, in the same
     * order.
     */
    public static ArrayList<CalendarEvent> toLocations(List<LocationResponse.Location> locations) {
        ArrayList<CalendarEvent> events = new ArrayList<>();
        if (locations == null) {
            return events;
        }
        for (LocationResponse.Location location : locations) {
            CalendarEvent event = new CalendarEvent();
            event.setId(location.id);
            event.setName(location.name);
            event.setCity(location.city);
            event.setState(location.state);
            event.setZipCode(location.zipCode);
            event.setCoordinates(location.latitude, location.longitude);
            event.setSubtitle(location.address);
            // For example "100 Main St, Chicago, IL 60601". A missing part shows as "null",
            // because string joining turns null into that text.
            String detail = location.address + ", " + location.city + ", " + location.state + " " + location.zipCode;
            if (location.distance != null) {
                // Locale.US keeps the decimal point a dot whatever the device language is, so a
                // distance of 2.46 adds " (2.5 mi)".
                detail += String.format(Locale.US, " (%.1f mi)", location.distance);
            }
            event.setDetail(detail);
            events.add(event);
        }
        return events;
    }

    /**
     * The same conversion under a second name.
     */
    public static ArrayList<CalendarEvent> toLocationEntries(List<LocationResponse.Location> locations) {
        return toLocations(locations);
    }
}
