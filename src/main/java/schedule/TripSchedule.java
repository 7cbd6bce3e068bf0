/*
 * Serializable value for one leg of a check-in trip, built once through the constructor. Every
 * field is read-only except the e-ticket flag, which setETicketAvailable can change afterwards.
 */
package schedule;

import java.io.Serializable;

/**
 * One bus (leg) of a direction on the check-in page: schedule, stations and server times, and
 * whether its e-tickets can be shown.
 */
public class TripSchedule implements Serializable {

    /**
     * Leg number as passed in; no range check is made.
     */
    private int legNumber;
    private String scheduleNumber;
    private String departureLocation;
    private String arrivalLocation;
    /**
     * Times stay the strings the caller passed; nothing here parses them or checks their format.
     */
    private String departureTime;
    private String arrivalTime;
    private boolean eTicketAvailable;

    public TripSchedule(int legNumber, String scheduleNumber, String departureLocation, String arrivalLocation,
                        String departureTime, String arrivalTime, boolean eTicketAvailable) {
        this.legNumber = legNumber;
        this.scheduleNumber = scheduleNumber;
        this.departureLocation = departureLocation;
        this.arrivalLocation = arrivalLocation;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.eTicketAvailable = eTicketAvailable;
    }

    public int getLegNumber() {
        return legNumber;
    }

    public String getScheduleNumber() {
        return scheduleNumber;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public boolean isETicketAvailable() {
        return eTicketAvailable;
    }

    /**
     * Changes the flag on this object only; a copy already made by serialization keeps the old
     * value.
     */
    public void setETicketAvailable(boolean eTicketAvailable) {
        this.eTicketAvailable = eTicketAvailable;
    }
}
