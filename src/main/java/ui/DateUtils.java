package ui;

/**
 * Date and time formatting of the app.
 */
public final class DateUtils {

    private DateUtils() {
    }

    // Home, trips and check-in
    /** The server's time format, for example 2026-03-14T15:05:00, in the device's time zone. */
    public static final String API_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /** The text as a date in the format; null when it is empty or does not parse. */
    public static java.util.Date parse(java.text.SimpleDateFormat format, String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    public static java.util.Date parseDate(java.text.SimpleDateFormat format, String text) {
        return parse(format, text);
    }

    /** A server time as a date. */
    public static java.util.Date parseApi(String text) {
        return parse(new java.text.SimpleDateFormat(API_FORMAT, java.util.Locale.US), text);
    }

    /** For example "Sat, Mar 14"; empty for null. */
    public static String formatDate(java.util.Date date) {
        return date == null ? "" : new java.text.SimpleDateFormat("EEE, MMM d", java.util.Locale.US).format(date);
    }

    /** For example "3:05 PM"; empty for null. */
    public static String formatTime(java.util.Date date) {
        return date == null ? "" : new java.text.SimpleDateFormat("h:mm a", java.util.Locale.US).format(date);
    }

    /** Minutes from the first server time to the second, or null when either does not parse. */
    public static Integer getMinutesBetween(String from, String to) {
        java.util.Date start = parseApi(from);
        java.util.Date end = parseApi(to);
        if (start == null || end == null) {
            return null;
        }
        return (int) ((end.getTime() - start.getTime()) / 60000L);
    }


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
