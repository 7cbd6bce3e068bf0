package segments;

import java.io.Serializable;
import java.util.ArrayList;

import location.CalendarEvent;

/**
 * One bus of a direction: its schedule number and the stops it makes between the leg's origin
 * and destination.
 */
public class Leg implements Serializable {

    private int legNumber;
    private String scheduleNumber;
    private String carrier;
    private CalendarEvent origin;
    private CalendarEvent destination;
    private String departureTime;
    private String arrivalTime;
    private ArrayList<Stop> stops;

    public int getLegNumber() {
        return legNumber;
    }

    /** The schedule number. */
    public String getNumber() {
        return scheduleNumber;
    }

    public String getCarrier() {
        return carrier;
    }

    public CalendarEvent getOrigin() {
        return origin;
    }

    public CalendarEvent getDestination() {
        return destination;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public ArrayList<Stop> getStops() {
        return stops;
    }
}
