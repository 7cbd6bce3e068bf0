package settingsevents

import serialization.Serializer

/** The user changed the currency; isDefault: the old one was the default, not a choice. */
class CurrencyChangedEvent(
    serializer: Serializer,
    oldCurrency: String,
    newCurrency: String,
    isDefault: Boolean
) {
    val properties: String = serializer.toJson(
        Map::class.java,
        mapOf("old_currency" to oldCurrency, "new_currency" to newCurrency, "is_default" to isDefault)
    )

    override fun toString(): String = "currency_changed $properties"
}

/** The user opened the app language settings. */
class AppLanguageClickedEvent {
    override fun toString(): String = "app_language_clicked"
}
