package ui;

import android.content.Context;

import java.util.UUID;

/**
 * Gives this installation's id (the "gpid" the server keys requests by): the one stored in the
 * preferences, or a random one on the first launch, which SplashActivity then stores.
 */
public final class DeviceIdProvider {

    private static String deviceId;

    private DeviceIdProvider() {
    }

    public static synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = MoneyFormatter.getGpid(context);
        }
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }
}
