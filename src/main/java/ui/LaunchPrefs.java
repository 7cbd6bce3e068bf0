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
}
