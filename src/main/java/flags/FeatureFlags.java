package flags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Whether fare search uses the timetable screens (remote config "Find_Fares_Timetable").
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean("Find_Fares_Timetable");
    }
}
