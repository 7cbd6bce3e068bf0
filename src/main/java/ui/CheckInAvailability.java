package ui;

import android.content.Context;

/**
 * Whether the app can open check-in now: check-in is done on the server, so the device must be
 * online (CheckInActivity sends the member to the trip instead otherwise).
 */
public final class CheckInAvailability {

    private CheckInAvailability() {
    }

    public static boolean isAvailable(Context context) {
        return TripAccess.isAllowed(context);
    }
}
