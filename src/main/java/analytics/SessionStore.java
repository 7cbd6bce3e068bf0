package analytics;

import android.content.Context;

import session.SessionCredentials;
import session.SessionData;
import ui.MoneyFormatter;

/**
 * The credentials remembered for the automatic sign-in: the member's e-mail and the stored code.
 */
public class SessionStore {

    private final Context context;

    public SessionStore(Context context) {
        this.context = context;
    }

    public SessionCredentials getCredentials() {
        SessionData session = new CachedSessionSource(context).get();
        return new SessionCredentials(session == null ? null : session.getEmail(),
                MoneyFormatter.getPref(context, "code_v30902"));
    }
}
