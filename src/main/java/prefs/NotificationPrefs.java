package prefs;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The prompt to turn on trip notifications: shown until the user dismisses it; its texts come from
 * the remote config ("Notification_Prompt_*").
 */
public final class NotificationPrefs {

    public static final NotificationPrefs INSTANCE = new NotificationPrefs();

    private static final String DISMISSED = "notification_prompt_dismissed";

    private NotificationPrefs() {
    }

    public boolean shouldShowPrompt(SharedPreferences preferences) {
        return !preferences.getBoolean(DISMISSED, false) && !getMessage().isEmpty();
    }

    public void setPromptDismissed(SharedPreferences preferences) {
        preferences.edit().putBoolean(DISMISSED, true).apply();
    }

    public String getTitle() {
        return FirebaseRemoteConfig.getInstance().getString("Notification_Prompt_Title");
    }

    public String getMessage() {
        return FirebaseRemoteConfig.getInstance().getString("Notification_Prompt_Message");
    }

    public String getButtonText() {
        return FirebaseRemoteConfig.getInstance().getString("Notification_Prompt_Button");
    }
}
