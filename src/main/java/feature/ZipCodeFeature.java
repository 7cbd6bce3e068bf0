package feature;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Whether station search also takes ZIP codes (remote config "Zip_Code_Search").
 */
public final class ZipCodeFeature {

    private ZipCodeFeature() {
    }

    public static boolean isEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean("Zip_Code_Search");
    }
}
