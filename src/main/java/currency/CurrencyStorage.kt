package currency

import android.content.SharedPreferences
import com.squareup.moshi.Types
import de.braberio.storage.entity.configuration.LocalCurrency
import serialization.Serializer

/**
 * The currencies the app offers (stored once read from the configuration), the default one among
 * them, and the one the user selected.
 */
class CurrencyStorage(
    private val preferences: SharedPreferences,
    private val serializer: Serializer,
    val selectedCurrency: UserSelectedCurrencyPreference,
    val configurationSource: CurrencyConfigurationSource
) {
    private val listAdapter = serializer.moshi.adapter<List<LocalCurrency>>(
        Types.newParameterizedType(List::class.java, LocalCurrency::class.java)
    )

    val currencies = StoredCurrencies()

    inner class StoredCurrencies {
        fun isSet(): Boolean = preferences.contains(KEY_CURRENCIES)

        fun get(): List<LocalCurrency> = listAdapter.fromJson(preferences.getString(KEY_CURRENCIES, null)!!)!!
    }

    fun storeCurrencies(defaultCurrencyCode: String, currencies: List<LocalCurrency>) {
        preferences.edit()
            .putString(KEY_DEFAULT_CODE, defaultCurrencyCode)
            .putString(KEY_CURRENCIES, listAdapter.toJson(currencies))
            .apply()
    }

    /** The user's currency; else the default of the stored list; else the fallback. */
    fun getCurrency(): LocalCurrency {
        if (selectedCurrency.isSet()) {
            return selectedCurrency.get()
        }
        val defaultCode = preferences.getString(KEY_DEFAULT_CODE, null)
        return currencies.takeIf { it.isSet() }?.get()?.firstOrNull { it.code == defaultCode }
            ?: CurrencyDefaults.FALLBACK_CURRENCY
    }

    private companion object {
        const val KEY_CURRENCIES = "currencies"
        const val KEY_DEFAULT_CODE = "default_currency_code"
    }
}
