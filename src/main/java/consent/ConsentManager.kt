/*
 * Keeps one yes-or-no marketing consent in SharedPreferences. showPrivacySettings asks through a
 * two-button dialog. Either button stores its answer and then calls the caller's callback.
 */
package consent

import android.app.Activity
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import com.bravatro.mobile.consumer.R

/**
 * The user's consent to marketing messages: asked in the privacy settings and kept in the
 * preferences; none until given.
 */
class ConsentManager(private val preferences: SharedPreferences) {

    /**
     * False until a button has been pressed at least once, since the default is used while the key
     * is absent.
     */
    val isMarketingConsentGiven: Boolean
        get() = preferences.getBoolean(KEY, false)

    fun showPrivacySettings(activity: Activity, onConsentChanged: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.privacy_settings_title)
            .setMessage(R.string.privacy_settings_message)
            .setPositiveButton(R.string.privacy_settings_accept) { _, _ -> store(true, onConsentChanged) }
            .setNegativeButton(R.string.privacy_settings_deny) { _, _ -> store(false, onConsentChanged) }
            .show()
    }

    private fun store(given: Boolean, onConsentChanged: () -> Unit) {
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // callback already sees the new value.
        preferences.edit().putBoolean(KEY, given).apply()
        onConsentChanged()
    }

    private companion object {
        const val KEY = "marketing_consent"
    }
}
