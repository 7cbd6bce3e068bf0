/*
 * Returns the app's private SharedPreferences file, opened by the same name on every call, so all
 * callers share its values.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences ("com.bravatro.consumer.data").
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);
    }
}
