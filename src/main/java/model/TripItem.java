package model;

/**
 * One row of the trips list: a direction of a booking, with the booking's position in the list
 * of trips.
 */
public class TripItem {

    private final int position;
    private final boolean isReturn;
    private final String origin;
    private final String destination;
    private final String departDate;
    private final String status;

    public TripItem(int position, boolean isReturn, String origin, String destination, String departDate, String status) {
        this.position = position;
        this.isReturn = isReturn;
        this.origin = origin;
        this.destination = destination;
        this.departDate = departDate;
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getStatus() {
        return status;
    }
}
