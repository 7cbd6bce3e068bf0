package ui;

import java.text.SimpleDateFormat;
import java.util.Locale;
import model.CalendarDate;

/**
 * Date and time formatting of the app.
 */
public final class DateUtils {

    private DateUtils() {
    }

    // Home, trips and check-in

    // Booking and purchase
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
