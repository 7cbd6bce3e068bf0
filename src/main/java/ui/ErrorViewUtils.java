package ui;

/**
 * Shows and clears the error states of form fields and lists.
 */
public final class ErrorViewUtils {

    private ErrorViewUtils() {
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
