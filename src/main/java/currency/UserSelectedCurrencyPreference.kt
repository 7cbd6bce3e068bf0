package currency

import android.content.SharedPreferences
import de.braberio.storage.entity.configuration.LocalCurrency
import serialization.Serializer

/**
 * The currency the user picked in the settings, kept as its JSON; unset until the first pick.
 */
class UserSelectedCurrencyPreference(
    private val preferences: SharedPreferences,
    private val serializer: Serializer
) {
    fun isSet(): Boolean = preferences.contains(KEY)

    fun get(): LocalCurrency =
        serializer.fromJson(LocalCurrency::class.java, preferences.getString(KEY, null)!!) as LocalCurrency

    fun set(currency: LocalCurrency) {
        preferences.edit().putString(KEY, serializer.toJson(LocalCurrency::class.java, currency)).apply()
    }

    private companion object {
        const val KEY = "user_selected_currency"
    }
}
