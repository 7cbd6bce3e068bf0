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

    // Booking and purchase
    public static void logScreen(String screenName) {
        logScreenView(screenName);
    }
    private String accountStatus;

    /** A screen view logged outside any screen's own tracking. */
    public static void logScreenView(String screenName) {
        Log.i(TAG, "screen_view " + screenName);
    }

    /** "member" or "guest"; sent with the events that follow. */
    public void setAccountStatus(String status) {
        accountStatus = status;
        log("account_status", status);
    }

    public void logEvent(String name) {
        log("event", name, accountStatus);
    }

    public void trackAction(String action) {
        log("action", action, accountStatus);
    }

    public void trackEvent(String event) {
        log("event", event, accountStatus);
    }

    // Rewards and sign-in

    // Reminders and push
}
