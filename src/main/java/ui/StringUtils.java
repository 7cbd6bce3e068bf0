package ui;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty, or only white space. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
