package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import java.util.List;

import client.ClientInfo;

/**
 * Shared helpers: the app's preferences ("com.bravatro.consumer.data") and the client's identity.
 */
public final class MoneyFormatter {

    private static final String PREFS = "com.bravatro.consumer.data";

    private MoneyFormatter() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getPref(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** Stores the list as JSON; null removes it. */
    public static void putList(Context context, String key, List<?> list) {
        putPref(context, key, list == null ? null : new Gson().toJson(list));
    }

    public static String getGpid(Context context) {
        return getPref(context, "gpid");
    }

    /** Null when the package's own version can't be read. */
    public static ClientInfo getClientInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new ClientInfo("android", info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Records the time of the user's last navigation, read by the session expiry. */
    public static void update(Context context) {
        prefs(context).edit().putLong("last_activity", System.currentTimeMillis()).apply();
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in
    /** The previous trips that the last sign-in stored ("previous_trips"); empty when there are none. */
    public static List<trips.TripSummary> getPreviousTrips(Context context) {
        String json = getPref(context, "previous_trips");
        if (json == null || json.isEmpty()) {
            return new java.util.ArrayList<>();
        }
        return new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<List<trips.TripSummary>>() {
        }.getType());
    }

    // Reminders and push
}
