/*
 * Two static helpers. One maps a GeofenceStatusCodes error to localized text; the other adds a
 * station name to a string set kept in the app's preferences.
 */
package geofencing;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravatro.mobile.consumer.R;
import com.google.android.gms.location.GeofenceStatusCodes;

import java.util.HashSet;
import java.util.Set;

import preferences.PrefsHelper;

/**
 * Transfer-station geofences: the text of a geofencing error, and the stations whose alert was
 * posted ("triggered_transfer_stations").
 */
public final class GeofenceMessages {

    private GeofenceMessages() {
    }

    public static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return context.getString(R.string.geofence_not_available);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return context.getString(R.string.geofence_too_many_geofences);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return context.getString(R.string.geofence_too_many_pending_intents);
            default:
                // Unlisted codes get the generic message, with the code passed as its format
                // argument.
                return context.getString(R.string.geofence_unknown_error, errorCode);
        }
    }

    /**
     * Reads the stored set, or an empty one on first use, copies it, adds the name and writes the
     * copy back.
     */
    public static void markTriggered(Context context, String stationName) {
        SharedPreferences preferences = PrefsHelper.getPreferences(context);
        // The stored set must not be changed in place.
        Set<String> stations = new HashSet<>(preferences.getStringSet("triggered_transfer_stations", new HashSet<>()));
        // A name already present leaves the set unchanged, so marking twice is harmless.
        stations.add(stationName);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putStringSet("triggered_transfer_stations", stations).apply();
    }
}
