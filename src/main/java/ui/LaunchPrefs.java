package ui;

import android.content.Context;

/**
 * Markers kept across launches, such as the first-launch flag.
 */
public class LaunchPrefs {

    public String read(Context context, String key) {
        return MoneyFormatter.getPref(context, key);
    }

    public void write(Context context, String key, String value) {
        MoneyFormatter.putPref(context, key, value);
    }

    // The same markers under the names those screens use.
    public String get(Context context, String key) {
        return read(context, key);
    }

    public void set(Context context, String key, Object value) {
        write(context, key, String.valueOf(value));
    }

    public String load(Context context, String key) {
        return read(context, key);
    }

    public void save(Context context, String key, String value) {
        write(context, key, value);
    }

    /** Whether a passenger may be checked in from this device (not while marked "checkin_blocked_" + id). */
    public boolean isAllowed(Context context, String passengerId) {
        return !Boolean.parseBoolean(read(context, "checkin_blocked_" + passengerId));
    }
}
