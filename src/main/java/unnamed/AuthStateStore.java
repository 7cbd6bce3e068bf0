package unnamed;

import android.content.SharedPreferences;

/** Keeps the serialized sign-in state (AppAuth's AuthState) in the app's preferences. */
public final class AuthStateStore {
    public static final String KEY = "auth_state";

    private final SharedPreferences preferences;

    public AuthStateStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void save(String authState) {
        preferences.edit().putString(KEY, authState).apply();
    }
}
