package reminders;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The route reminders' settings, from the remote configuration: whether they are on, how long one
 * is pushed back while the app is in the foreground (days, or minutes), and their title.
 */
public final class ReminderSettings {

    public static final ReminderSettings INSTANCE = new ReminderSettings();

    private ReminderSettings() {
    }

    public boolean isEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean("Trip_Reminders");
    }

    public long getInterval() {
        return FirebaseRemoteConfig.getInstance().getLong("Trip_Reminder_Interval");
    }

    public boolean useMinutes() {
        return FirebaseRemoteConfig.getInstance().getBoolean("Trip_Reminder_In_Minutes");
    }

    public String getNotificationTitle() {
        return FirebaseRemoteConfig.getInstance().getString("Trip_Reminder_Title");
    }
}
