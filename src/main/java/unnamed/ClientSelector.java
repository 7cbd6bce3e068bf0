package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Chooses between the sign-in's client ID and scope and their alternatives. */
public final class ClientSelector {
    public final Flag flag = new Flag("login_alternative_client");

    /** A remote-config switch. */
    public static final class Flag {
        private final String key;

        Flag(String key) {
            this.key = key;
        }

        public boolean isEnabled() {
            return FirebaseRemoteConfig.getInstance().getBoolean(key);
        }
    }
}
