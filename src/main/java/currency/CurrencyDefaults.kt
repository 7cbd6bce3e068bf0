package currency

import de.braberio.storage.entity.configuration.LocalCurrency

object CurrencyDefaults {
    /** The currency used when neither the stored list nor the app's configuration has any. */
    @JvmField
    val FALLBACK_CURRENCY = LocalCurrency("EUR", "€")
}
