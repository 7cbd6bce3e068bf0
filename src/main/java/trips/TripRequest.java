package trips;

import java.util.ArrayList;

/**
 * Names a booking (confirmation number and last name) and, for a check-in, the direction and the
 * chosen passengers.
 */
public class TripRequest {

    private final String confirmationNumber;
    private final String lastName;
    private String direction;
    private ArrayList<String> passengerIds;

    public TripRequest(String confirmationNumber, String lastName) {
        this.confirmationNumber = confirmationNumber;
        this.lastName = lastName;
    }

    public TripRequest(String confirmationNumber, String lastName, boolean outbound, ArrayList<String> passengerIds) {
        this(confirmationNumber, lastName);
        this.direction = outbound ? "outbound" : "return";
        this.passengerIds = passengerIds;
    }
}
