package ui;

import android.content.Context;

/**
 * Keeps the member id that push and notification actions are addressed to.
 */
public class NotificationActionCallback {

    private final Context context;

    public NotificationActionCallback(Context context) {
        this.context = context;
    }

    public void setUserId(String userId) {
        MoneyFormatter.putPref(context, "notification_user_id", userId);
    }

    public void clear() {
        MoneyFormatter.putPref(context, "notification_user_id", null);
    }

    /** The member opened the notification settings from a prompt; recorded for tracking. */
    public void onNotificationSettingsOpened() {
        android.util.Log.i("Analytics", "notification_settings_opened " + MoneyFormatter.getPref(context, "notification_user_id"));
    }
}
