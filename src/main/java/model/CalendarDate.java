package model;

import java.io.Serializable;

/**
 * A travel date chosen in the calendar.
 */
public class CalendarDate implements Serializable {

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
