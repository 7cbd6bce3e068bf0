package analytics;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import session.SessionData;
import ui.MoneyFormatter;

/**
 * The app's tracking facade and the holder of the signed-in member's profile. Events go to the log
 * under the tag "Analytics"; the profile is kept in the preferences as "user_data_v30902".
 */
public class Analytics {

    private static final String TAG = "Analytics";

    private String sessionState;

    /** Stores the member's profile for this session and ties later events to it. */
    public void initialize(Context context, SessionData sessionData) {
        MoneyFormatter.putPref(context, "user_data_v30902", new Gson().toJson(sessionData));
        log("profile", sessionData.getUserId());
    }

    public void setSessionState(String state) {
        sessionState = state;
        log("session_state", state);
    }

    public String getSessionState() {
        return sessionState;
    }

    public void trackScreen(String screenName) {
        log("screen", screenName);
    }

    protected void log(String event, Object... values) {
        StringBuilder line = new StringBuilder(event);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Log.i(TAG, line.toString());
    }

    // Home, trips and check-in
    public void trackEvent(String event) {
        log("event", event);
    }

    public void trackError() {
        log("error");
    }

    public void trackMapError() {
        log("map_error");
    }

    public void trackMapOpened() {
        log("map_opened");
    }

    public void trackNotificationOpen() {
        log("notification_open");
    }

    public void trackOpenedFromNotification() {
        log("opened_from_notification");
    }

    public void trackNotificationSettingsOpened() {
        log("notification_settings_opened");
    }

    public void setNotificationsEnabled(boolean enabled) {
        log("notifications_enabled", enabled);
    }

    public void onPresenterStart() {
        log("screen_start");
    }


    // Booking and purchase

    // Rewards and sign-in
    private String accountId;

    public void trackState(String state) {
        log("state", state);
    }

    public void trackSignUpClick() {
        log("event", "Road Rewards Sign-Up");
    }

    /** Ties the events that follow to the member's account (null: a guest). */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
        log("account", accountId);
    }

    /** Sends the screen's visit with the account it belongs to. */
    public void track() {
        log("visit", accountId);
    }

    // Reminders and push
}
