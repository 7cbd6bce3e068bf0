/*
 * Writes each completed purchase as one info line to the Android log.
 */
package metrics;

import android.util.Log;

/**
 * Logs completed purchases for the app's tracking.
 */
public final class PurchaseTracker {

    public static final PurchaseTracker instance = new PurchaseTracker();

    private PurchaseTracker() {
    }

    /**
     * For example "purchase ABC123 Chicago - Detroit 25.5 first". The fare prints as Java prints a
     * double, so 25 appears as "25.0", and " first" is added only for a new cart.
     */
    public void logPurchase(String reservationId, String origin, String destination, double fare, boolean newCart) {
        Log.i("Analytics", "purchase " + reservationId + " " + origin + " - " + destination + " " + fare + (newCart ? " first" : ""));
    }
}
