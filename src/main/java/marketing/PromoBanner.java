/*
 * Reads the return-trip offer's message, button text and link from remote config each time they
 * are asked for.
 */
package marketing;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The offer of a return trip after a one-way purchase (remote config "Return_Trip_Prompt_*").
 */
public final class PromoBanner {

    public static final PromoBanner INSTANCE = new PromoBanner();

    private PromoBanner() {
    }

    /**
     * The offer is on only while the message is not empty; a key with no value reads as an empty
     * string in remote config.
     */
    public boolean isEnabled() {
        return !getMessage().isEmpty();
    }

    public String getMessage() {
        return FirebaseRemoteConfig.getInstance().getString("Return_Trip_Prompt_Message");
    }

    public String getButtonText() {
        return FirebaseRemoteConfig.getInstance().getString("Return_Trip_Prompt_Button");
    }

    public String getUrl() {
        return FirebaseRemoteConfig.getInstance().getString("Return_Trip_Prompt_Url");
    }
}
