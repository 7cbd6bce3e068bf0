package cache;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import session.SessionData;

/**
 * Keeps the last session that was signed out, so that its trips can still be found (for example by
 * a trip reminder). save() holds it; flush() writes it to the preferences.
 */
public class SessionCache {

    private final SharedPreferences preferences;
    private SessionData pending;

    public SessionCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void save(SessionData sessionData) {
        pending = sessionData;
    }

    public void flush() {
        if (pending != null) {
            preferences.edit().putString("session_cache", new Gson().toJson(pending)).apply();
            pending = null;
        }
    }
}
