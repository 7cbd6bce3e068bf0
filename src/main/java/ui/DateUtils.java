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

    // Home, trips and check-in

    // Booking and purchase
    /** A number of minutes ("135") as hours and minutes (2 h 15 min). */
    public static RemainingTime parseDuration(String minutes) {
        int total = Integer.parseInt(minutes);
        return new RemainingTime(total / 60, total % 60);
    }

    /** The date by the format, or null when the text doesn't match it. */
    public static Date parseDate(SimpleDateFormat format, String text) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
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

    public static Date parseDate(String dateTime) {
        return parseDate(dateTime, true);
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

    // Rewards and sign-in

    // Reminders and push
}
