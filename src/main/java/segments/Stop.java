package segments;

import location.CalendarEvent;

/**
 * A station on a leg with the bus's times there (no arrival at the first, no departure at the
 * last).
 */
public class Stop extends CalendarEvent {

    private String arrivalTime;
    private String departureTime;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }
}
