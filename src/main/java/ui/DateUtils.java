package ui;

import java.text.SimpleDateFormat;
import java.util.Locale;
import model.CalendarDate;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.Date;

/**
 * Date and time formatting of the app.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The server's time format, for example 2026-03-14T15:05:00, in America/Chicago: the zone in
     * which the booking screens read and show the server's times.
     */
    public static final String API_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /** A format of the pattern in the zone of the server's times. */
    private static SimpleDateFormat inApiZone(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("America/Chicago"));
        return format;
    }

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
        return parse(inApiZone(API_FORMAT), text);
    }

    /** For example "Sat, Mar 14"; empty for null. */
    public static String formatDate(java.util.Date date) {
        return date == null ? "" : inApiZone("EEE, MMM d").format(date);
    }

    /** For example "3:05 PM"; empty for null. */
    public static String formatTime(java.util.Date date) {
        return date == null ? "" : inApiZone("h:mm a").format(date);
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

    /** A number of minutes ("135") as hours and minutes (2 h 15 min). */
    public static RemainingTime parseDuration(String minutes) {
        int total = Integer.parseInt(minutes);
        return new RemainingTime(total / 60, total % 60);
    }

    /** A date and time as the backend sends it (ISO 8601 with offset, e.g. "2026-03-02T08:30:00-06:00"). */
    public static Date parseDateTime(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(dateTime);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date and time: " + dateTime, e);
        }
    }

    /** The same, or with timeOfDay false only the day ("yyyy-MM-dd", at midnight here). */
    public static Date parseDate(String dateTime, boolean timeOfDay) {
        if (timeOfDay) {
            return parseDateTime(dateTime);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateTime.substring(0, 10));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date: " + dateTime, e);
        }
    }

    /** A date and time of the server: with its offset, or in this zone where it has none; null for none. */
    public static Date parseDate(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            return parseDate(dateTime, true);
        } catch (IllegalArgumentException withoutOffset) {
            return parse(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), dateTime);
        }
    }

    /** The device language's marker for an English "AM" or "PM". */
    public static String localizeAmPm(String amPm) {
        String[] markers = DateFormatSymbols.getInstance().getAmPmStrings();
        return "PM".equalsIgnoreCase(amPm) ? markers[1] : markers[0];
    }

    public static String formatAmPm(String amPm) {
        return localizeAmPm(amPm);
    }

    /** A time such as "3:05 PM", with the marker in the device language. */
    public static String formatTime(String time) {
        int space = time.lastIndexOf(' ');
        return space < 0 ? time : time.substring(0, space + 1) + localizeAmPm(time.substring(space + 1));
    }
    /** A travel day as the booking screens show it, e.g. "Mon, Mar 2". */
    public static String formatTravelDay(CalendarDate date) {
        return new SimpleDateFormat("EEE, MMM d", Locale.US).format(date.toDate());
    }

    /** A day as the backend takes it, e.g. "2026-03-02". */
    public static String formatRequestDay(CalendarDate date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.toDate());
    }

    /** A date as a server time. */
    public static String formatApi(java.util.Date date) {
        return inApiZone(API_FORMAT).format(date);
    }

    public static String format(java.util.Date date, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(date);
    }
}
