package ui;

/**
 * Tells the countries whose residents get the EU privacy terms.
 */
public final class EuCountryChecker {

    private EuCountryChecker() {
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
