package ui;

import android.content.SharedPreferences;

import com.google.gson.JsonParser;

import session.SessionData;

/**
 * Helpers over the member's booked trips.
 */
public final class TicketUriBuilder {

    private TicketUriBuilder() {
    }

    /**
     * The number of upcoming trips that the trips list last loaded ("upcoming_trips"), or 0 when
     * nobody is signed in.
     */
    public static int getTripCount(SessionData account, SharedPreferences preferences) {
        String trips = preferences.getString("upcoming_trips", null);
        if (account == null || trips == null || trips.isEmpty()) {
            return 0;
        }
        return JsonParser.parseString(trips).getAsJsonArray().size();
    }

    /** The web page of a booking's ticket (for tickets not sent as e-tickets). */
    public static String build(String confirmationNumber, String status) {
        return "https://mobile.coachline.example/tickets/" + android.net.Uri.encode(confirmationNumber)
                + "?status=" + android.net.Uri.encode(status);
    }

    /** A trip's day as lists show it, e.g. "Fri, Oct 2, 2026". */
    public static final java.text.SimpleDateFormat DATE_FORMAT = new java.text.SimpleDateFormat("EEE, MMM d, yyyy", java.util.Locale.US);

    /** The booked trip with this confirmation number, or null. */
    public static location.Itinerary findItinerary(java.util.List<location.Itinerary> itineraries, String confirmationNumber) {
        for (location.Itinerary itinerary : itineraries) {
            if (confirmationNumber.equals(itinerary.getConfirmationNumber())) {
                return itinerary;
            }
        }
        return null;
    }
}
