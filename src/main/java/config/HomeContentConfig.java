package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The texts of the Home cards' mobile-app panel and learn-more link, from the remote config
 * ("Home_Mobile_App_Message", "Home_Mobile_App_Text_Size", "Home_Learn_More_Text",
 * "Home_Learn_More_Url"), with the app's own texts while the config has none.
 */
public final class HomeContentConfig {

    public static final HomeContentConfig INSTANCE = new HomeContentConfig();

    private HomeContentConfig() {
    }

    private static String value(String key, String fallback) {
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public String getMobileAppMessage() {
        return value("Home_Mobile_App_Message",
                "Check in, show your e-ticket and follow your bus, all from the app.");
    }

    /** In sp. */
    public float getMobileAppTextSize() {
        try {
            return Float.parseFloat(value("Home_Mobile_App_Text_Size", "14"));
        } catch (NumberFormatException e) {
            return 14f;
        }
    }

    public String getLearnMoreText() {
        return value("Home_Learn_More_Text", "Learn more");
    }

    public String getLearnMoreUrl() {
        return value("Home_Learn_More_Url", "https://mobile.coachline.example/app");
    }
}
