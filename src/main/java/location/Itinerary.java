package location;

import java.io.Serializable;

/**
 * The stops and legs of one booked trip.
 */
public class Itinerary implements Serializable {

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
