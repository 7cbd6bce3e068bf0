package transferalerts;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The transfer alert posted when the member reaches a transfer station, from the remote
 * configuration: its title, its text (the station's name in place of %s) and the web page it opens.
 */
public final class TransferAlertContent {

    private TransferAlertContent() {
    }

    public static String title() {
        return FirebaseRemoteConfig.getInstance().getString("Transfer_Alert_Title");
    }

    public static String text(String stationName) {
        return String.format(FirebaseRemoteConfig.getInstance().getString("Transfer_Alert_Text"), stationName);
    }

    public static String url() {
        return FirebaseRemoteConfig.getInstance().getString("Transfer_Alert_URL");
    }
}
