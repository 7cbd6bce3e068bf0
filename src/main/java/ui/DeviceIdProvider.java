package ui;

import java.util.UUID;

/**
 * Gives this installation's id (the "gpid" the server keys requests by). It is random per process;
 * SplashActivity stores it in the preferences at each launch.
 */
public final class DeviceIdProvider {

    private static String deviceId;

    private DeviceIdProvider() {
    }

    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }
}
