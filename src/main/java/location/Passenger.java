package location;

import java.io.Serializable;

/**
 * One traveller of a booking.
 */
public class Passenger implements Serializable {

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
