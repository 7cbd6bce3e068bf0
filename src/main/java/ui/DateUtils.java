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
    /** A date of the server's form yyyy-MM-dd'T'HH:mm:ss, or null when text is none. */
    public static java.util.Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    public static String format(java.util.Date date, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(date);
    }

    // Reminders and push
}
