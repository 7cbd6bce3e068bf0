package location;

import java.io.Serializable;

/**
 * A place the user can travel from or to (a station or stop), as station search and the booking flow hand it on.
 */
public class CalendarEvent implements Serializable {

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
