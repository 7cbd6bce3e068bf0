package model;

import java.io.Serializable;

import location.CalendarEvent;

/**
 * A reminder of one leg of a booked trip: when to remind (triggerTime, ms) and what to say.
 */
public class TripSchedule implements Serializable {

    private final String ticketId;
    private final CalendarEvent origin;
    private final CalendarEvent destination;
    private final boolean returnLeg;
    private long triggerTime;
    private final String message;
    private final int requestCode;

    public TripSchedule(String ticketId, CalendarEvent origin, CalendarEvent destination, boolean returnLeg, long triggerTime,
                        String message, int requestCode) {
        this.ticketId = ticketId;
        this.origin = origin;
        this.destination = destination;
        this.returnLeg = returnLeg;
        this.triggerTime = triggerTime;
        this.message = message;
        this.requestCode = requestCode;
    }

    public String getTicketId() {
        return ticketId;
    }

    public CalendarEvent getOrigin() {
        return origin;
    }

    public CalendarEvent getDestination() {
        return destination;
    }

    public boolean isReturnLeg() {
        return returnLeg;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public String getMessage() {
        return message;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** A reminder pushed back (a route reminder while the app is in the foreground). */
    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }
}
