/*
 * Serializable direction of a booking, with read-only access to its fields and a few checks over
 * them. The checks treat a missing check-in window or list as closed or empty instead of failing.
 */
package segments;

import java.io.Serializable;
import java.util.ArrayList;

import location.CalendarEvent;

/**
 * One direction of a booking: its legs, the check-in window and the passengers checked in.
 */
public class Segment implements Serializable {

    private String direction;
    private CalendarEvent origin;
    private CalendarEvent destination;
    private String departureTime;
    private String arrivalTime;
    private ArrayList<Leg> legs;
    private CheckInWindow checkIn;
    private ArrayList<String> checkedIn;

    public boolean isReturn() {
        // Compares against the literal "return"; any other value, null included, counts as not a
        // return.
        return "return".equals(direction);
    }

    public String getDirection() {
        return direction;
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

    public ArrayList<Leg> getLegs() {
        return legs;
    }

    public CheckInWindow getCheckIn() {
        return checkIn;
    }

    public boolean isCheckInOpen() {
        return checkIn != null && checkIn.isOpen();
    }

    public boolean isCheckedIn(String passengerId) {
        // Matches passenger ids by equals; a null list gives false for every id.
        return checkedIn != null && checkedIn.contains(passengerId);
    }

    public boolean hasCheckedIn() {
        return checkedIn != null && !checkedIn.isEmpty();
    }
}
