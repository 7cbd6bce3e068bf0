/*
 * Reads the post-purchase banner's texts from Firebase Remote Config, each under "Consent_Banner_"
 * plus a suffix, anew on every call, so new fetched values apply without a restart.
 */
package tracking;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * A notice shown after a purchase while the remote config "Consent_Banner_*" has one.
 */
public final class ConsentBanner {

    public static final ConsentBanner INSTANCE = new ConsentBanner();

    private ConsentBanner() {
    }

    private String value(String key) {
        return FirebaseRemoteConfig.getInstance().getString("Consent_Banner_" + key);
    }

    /**
     * The banner is due only while the Message value is non-empty; the title, button, link and
     * cancel texts play no part in this choice.
     */
    public boolean shouldShow() {
        return !getMessage().isEmpty();
    }

    public String getTitle() {
        return value("Title");
    }

    public String getMessage() {
        return value("Message");
    }

    public String getButtonText() {
        return value("Button");
    }

    public String getUrl() {
        return value("Url");
    }

    public String getCancelText() {
        return value("Cancel");
    }
}
