/*
 * Holds a check-in page's trip summary as fixed values. The constructor takes every field once,
 * and the getters hand them back unchanged, with no parsing or formatting. That is why dates and
 * times stay the text the caller passed in.
 */
package model;

/**
 * The trip summary of a check-in page: date, cities, times, confirmation number and passengers.
 */
public class CheckInTripInfo {

    private final String departDate;
    private final String confirmationNumber;
    private final int totalPassengers;
    private final String origin;
    private final String departTime;
    private final String destination;
    private final String arrivalTime;
    /**
     * Boxed so that it can be null. The getter returns it as is, so a caller that unboxes it to an
     * int gets a NullPointerException when it is absent.
     */
    private final Integer arrivalOffset;

    /**
     * Origin and destination each come just before their own time. Swapping any two String
     * arguments still compiles, so a mistake in the order goes unnoticed.
     */
    public CheckInTripInfo(String departDate, String confirmationNumber, int totalPassengers, String origin, String departTime,
                           String destination, String arrivalTime, Integer arrivalOffset) {
        this.departDate = departDate;
        this.confirmationNumber = confirmationNumber;
        this.totalPassengers = totalPassengers;
        this.origin = origin;
        this.departTime = departTime;
        this.destination = destination;
        this.arrivalTime = arrivalTime;
        this.arrivalOffset = arrivalOffset;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public int getTotalPassengers() {
        return totalPassengers;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    /** The ride in minutes. */
    public Integer getArrivalOffset() {
        return arrivalOffset;
    }
}
