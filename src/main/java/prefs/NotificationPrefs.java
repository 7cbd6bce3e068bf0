package prefs;

import android.content.SharedPreferences;

/**
 * The prompt to turn notifications on, shown on the trips screens until the member dismisses it
 * ("notification_prompt_dismissed"). promptVisible is whether the trips list shows it now.
 */
public final class NotificationPrefs {

    public static final NotificationPrefs INSTANCE = new NotificationPrefs();

    public static boolean promptVisible;

    private static final String DISMISSED = "notification_prompt_dismissed";

    private NotificationPrefs() {
    }

    public boolean shouldShowPrompt(SharedPreferences preferences) {
        return !preferences.getBoolean(DISMISSED, false);
    }

    public boolean shouldPromptForNotifications(SharedPreferences preferences) {
        return shouldShowPrompt(preferences);
    }

    public void setPromptDismissed(SharedPreferences preferences) {
        preferences.edit().putBoolean(DISMISSED, true).apply();
    }

    public void saveDismissed(SharedPreferences preferences) {
        setPromptDismissed(preferences);
    }

    public String getTitle() {
        return "Trip alerts";
    }

    public String getMessage() {
        return "Turn on notifications to hear about check-in and delays.";
    }

    public String getButtonText() {
        return "Notification settings";
    }
}
