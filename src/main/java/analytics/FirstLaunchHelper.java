package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Runs once per install, on the first launch: records the install for the tracking facade.
 */
public class FirstLaunchHelper {

    public void onFirstLaunch(Context context) {
        Log.i("Analytics", "first_launch " + context.getPackageName());
    }
}
