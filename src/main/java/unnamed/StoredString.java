package unnamed;

import android.content.SharedPreferences;

/** A string kept in preferences under one key, which may be unset. */
public final class StoredString {
    private final SharedPreferences preferences;
    private final String key;

    public StoredString(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public String get() {
        return preferences.getString(key, null);
    }
}
