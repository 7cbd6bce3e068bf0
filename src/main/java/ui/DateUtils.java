package ui;

/**
 * Date and time formatting of the app.
 */
public final class DateUtils {

    private DateUtils() {
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
