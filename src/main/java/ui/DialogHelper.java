package ui;

/**
 * Builds and shows the app's dialogs.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
