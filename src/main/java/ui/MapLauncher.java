package ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a place in the device's map app; false when no app could show it.
 */
public final class MapLauncher {

    private MapLauncher() {
    }

    /** Searches the map for the address. */
    public static boolean launch(Activity activity, String address) {
        return start(activity, Uri.parse("geo:0,0?q=" + Uri.encode(address == null ? "" : address)));
    }

    public static boolean openMap(Activity activity, String address) {
        return launch(activity, address);
    }

    /** Directions from here to the address. */
    public static boolean openDirections(Activity activity, String address) {
        return start(activity, Uri.parse("google.navigation:q=" + Uri.encode(address == null ? "" : address)));
    }

    private static boolean start(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
