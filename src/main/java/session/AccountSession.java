package session;

import android.content.Context;

import analytics.CachedSessionSource;
import androidx.core.app.NotificationManagerCompat;

/**
 * Whether a member is signed in; each call reads the stored profile afresh.
 */
public class AccountSession {

    private final Context context;

    private AccountSession(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AccountSession from(Context context) {
        return new AccountSession(context);
    }

    public SessionData getAccount() {
        return new CachedSessionSource(context).get();
    }

    public boolean isSignedIn() {
        return getAccount() != null;
    }

    /** "member" or "guest", as the tracking facade reports it. */
    public String getState() {
        return isSignedIn() ? "member" : "guest";
    }

    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
    /** The same as getState, under the name the booking screens use. */
    public String getStatus() {
        return getState();
    }

    public String getAccountId() {
        SessionData account = getAccount();
        return account == null ? null : account.getUserId();
    }

    /**
     * Keeps the member a sign-in answered with: the profile, the previous trips and the member id
     * of notifications. With remember, the next launch signs in again with the e-mail and
     * password, for REMEMBER_DAYS; without, it starts signed out.
     */
    public SessionData signIn(analytics.Analytics analytics, trips.TripsContainer container, String password, boolean remember) {
        SessionData sessionData = mapper.SessionMapper.map(container);
        analytics.initialize(context, sessionData);
        if (container.getTrips() != null) {
            ui.MoneyFormatter.putList(context, "previous_trips", container.getTrips());
        }
        ui.MoneyFormatter.putPref(context, "remember_v30902", String.valueOf(remember));
        ui.MoneyFormatter.putPref(context, "expires", remember ? String.valueOf(System.currentTimeMillis() + REMEMBER_DAYS * 24 * 60 * 60 * 1000L) : "");
        ui.MoneyFormatter.putPref(context, "code_v30902", remember ? password : "");
        new ui.NotificationActionCallback(context).setUserId(sessionData.getUserId());
        return sessionData;
    }

    private static final int REMEMBER_DAYS = 30;

    /** Signs the member out: what signIn kept is cleared, as the launch does for an expired login. */
    public void signOut() {
        ui.MoneyFormatter.putPref(context, "user_data_v30902", "");
        ui.MoneyFormatter.putPref(context, "expires", "");
        ui.MoneyFormatter.putPref(context, "code_v30902", "");
        ui.MoneyFormatter.putPref(context, "previous_trips", null);
        new ui.NotificationActionCallback(context).clear();
    }
}
