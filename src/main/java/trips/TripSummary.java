package trips;

import java.io.Serializable;

/**
 * One past or booked trip of a member, as the sign-in answer lists it.
 */
public class TripSummary implements Serializable {

    private String confirmationNumber;
    private String origin;
    private String destination;
    private String departureDate;
    private int points;

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public int getPoints() {
        return points;
    }
}
