package tracking;

import android.util.Log;

import java.util.ArrayList;

import di.AppComponent;
import tickets.Ticket;
import trips.TripsData;
import trips.TripsService;

/**
 * Checks the chosen passengers in on a direction of a trip, and records each check-in for
 * tracking.
 */
public class CheckInTracker {

    private final TripsService tripsService;

    public CheckInTracker(AppComponent component) {
        tripsService = component.get(TripsService.class);
    }

    public void checkIn(Ticket ticket, boolean outbound, ArrayList<String> passengerIds, TripsService.Callback<TripsData> callback) {
        Log.i("Analytics", "check_in " + ticket.getConfirmationNumber() + " " + (outbound ? "outbound" : "return")
                + " " + passengerIds.size());
        tripsService.checkIn(ticket, outbound, passengerIds, callback);
    }
}
