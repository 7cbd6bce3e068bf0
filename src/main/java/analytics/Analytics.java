package analytics;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import session.SessionData;
import ui.MoneyFormatter;
import location.Itinerary;
import model.AppParameters;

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

    /** An event object of de.braberio, logged as it describes itself. */
    public void track(Object event) {
        log("track", event);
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
    /** Sends what was logged so far (the log writes at once, so there is nothing to hold back). */
    public void flush() {
        log("flush");
    }

    public void trackPurchase(AppParameters parameters) {
        log("purchase", parameters.getTotalAmount(), accountStatus);
    }

    public void trackPurchase(Itinerary itinerary, AppParameters parameters) {
        log("purchase", itinerary.getConfirmationNumber(), itinerary.getTotal(), accountStatus);
    }

    public void trackFirstTrip() {
        log("first_trip", accountStatus);
    }

    public void trackLoveDialogResponse(String response) {
        log("love_dialog", response);
    }

    public void trackNotificationsEnabled(boolean enabled) {
        log("notifications_enabled", enabled);
    }

    /** Keeps the member's session (with the cart) as the current profile. */
    public void saveSession(Context context, SessionData sessionData) {
        initialize(context, sessionData);
    }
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
}
