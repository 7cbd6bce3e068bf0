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

    // Home, trips and check-in

    // Booking and purchase
    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
    /** The same as getState, under the name the booking screens use. */
    public String getStatus() {
        return getState();
    }

    // Rewards and sign-in

    // Reminders and push
}
