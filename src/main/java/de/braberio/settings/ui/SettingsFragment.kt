/*
 * Builds a settings screen from a preferences XML resource, then sets up six preferences in
 * onCreate: currency, distance unit, the notifications category, privacy, app language and in-app
 * messages. Each setup step looks up a preference by key and then hides it or fills in its
 * entries, summary and listeners. The listeners forward to static companion functions that get the
 * fragment and work through its injected fields. A currency change is tracked and stored, and may
 * clear the cart. A distance change refreshes the summary, a language click opens the system
 * locale screen, and a privacy click shows consent settings and then reruns the in-app messages
 * setup.
 */
package de.braberio.settings.ui

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import base.BasePreferenceFragment
import cart.ClearCart
import com.bravatro.mobile.consumer.R
import consent.ConsentManager
import crashreporting.CrashReporter
import currency.CurrencyDefaults
import currency.CurrencyStorage
import currency.UserSelectedCurrencyPreference
import currencyformat.toDisplayText
import de.braberio.storage.entity.configuration.LocalCurrency
import distance.DistanceUnit
import distance.GetDistanceUnit
import featureflags.FeatureFlag
import localization.GetLocaleDisplayName
import remoteconfig.GetRemoteConfig
import salesforce.SalesforceEnabled
import serialization.Serializer
import settingsevents.AppLanguageClickedEvent
import settingsevents.CurrencyChangedEvent
import java.io.Serializable
import javax.inject.Inject

/**
 * Settings screen with currency, distance unit, notifications, privacy, language and in-app message preferences.
 */
@Keep
class SettingsFragment : BasePreferenceFragment() {

    /**
     * Used only to track the app language click event.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Used only to track currency change events from handleCurrencyChange.
     */
    @Inject
    lateinit var flixAnalytics: Analytics

    /**
     * Turns a LocalCurrency into a JSON string for the list's entry values, and reads a chosen
     * value back into a LocalCurrency.
     */
    @Inject
    lateinit var serializer: Serializer

    @Inject
    lateinit var getLocaleDisplayName: GetLocaleDisplayName

    /**
     * Supplies the currency list, the current currency and the stored selection; initCurrency may
     * also write the list here when none is stored yet.
     */
    @Inject
    lateinit var currencyStorage: CurrencyStorage

    /**
     * If this is unset, a currency change is reported with the old currency treated as the default
     * one.
     */
    @Inject
    lateinit var userSelectedCurrencyPreference: UserSelectedCurrencyPreference

    @Inject
    lateinit var isSalesforceEnabled: SalesforceEnabled

    @Inject
    lateinit var getRemoteConfig: GetRemoteConfig

    @Inject
    lateinit var getDistanceUnit: GetDistanceUnit

    @Inject
    lateinit var clearCart: ClearCart

    @Inject
    lateinit var consentManager: ConsentManager

    /**
     * The setup calls come after super.onCreate because they look up preferences with !!, which
     * throws if the screen has not been inflated yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initCurrency()
        initDistanceUnit()
        initNotificationsCategory()
        initPrivacySettings()
        initLanguageSettings()
        initInAppMessages()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
            .also {
                // Called on the view returned by super.onCreateView, so the divider is cleared
                // once the list exists.
                setDivider(null)
            }
    }

    /**
     * Init preference for currency list.
     *
     * Uses the stored currencies; if there are none, takes them from the local configuration,
     * and if that is missing too, falls back to a hardcoded currency.
     * So list of currencies will always be defined no matter what.
     */
    private fun initCurrency() {
        // The !! and the cast both throw if the key is missing or the preference is not a
        // ListPreference.
        val currencyPreference = findPreference<Preference>("selected_icu_currency_key")!! as ListPreference

        val localCurrencies = currencyStorage.currencies.let {
            when {
                it.isSet() -> it.get()
                else -> {
                    // Reached only when no currency list is stored, for example on the first run.
                    when (val unsandboxedConfig = currencyStorage.configurationSource.load()) {
                        null -> {
                            // The error is reported and not thrown, so the screen still opens with
                            // a one-entry list.
                            AssertionError("raw.config is fucked. fallback to hardcode")
                                .also { error -> CrashReporter.reporter?.report(error) }
                            listOf(CurrencyDefaults.FALLBACK_CURRENCY)
                                .also { currencies ->
                                    currencyStorage.storeCurrencies(CurrencyDefaults.FALLBACK_CURRENCY.code, currencies)
                                }
                        }
                        else -> {
                            // Stores the loaded list with its default code, so later calls take
                            // the stored branch at the isSet check.
                            unsandboxedConfig
                                .also { config ->
                                    currencyStorage.storeCurrencies(config.defaultCurrencyCode, config.currencies)
                                }
                                .currencies
                        }
                    }
                }
            }
        }

        currencyPreference.apply {
            // entries and entryValues are parallel by index: the display text at index i belongs
            // to the currency whose JSON is at index i.
            entries = localCurrencies
                .map { it.toDisplayText() }
                .toTypedArray()
            entryValues = localCurrencies
                .map { it.toJson(serializer) }
                .toTypedArray()

            // The list shows the current currency as selected only if this JSON string exactly
            // equals one of the entry values.
            currencyStorage
                .getCurrency()
                .let { userSelectedCurrency ->
                    userSelectedCurrency
                        .let { selectedCurrency ->
                            value = selectedCurrency.toJson(serializer)
                            summary = selectedCurrency.toDisplayText()
                        }
                }

            // v is the entry value the user chose, a JSON string, passed on as Serializable.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { p, v ->
                onCurrencyChanged(currencyPreference, this@SettingsFragment, p, v as Serializable)
            }
        }
    }

    private fun initDistanceUnit() {
        val distanceUnit = getDistanceUnit()
        val distanceUnitPreference = findPreference<Preference>("selected_distance_unit")!! as ListPreference

        distanceUnitPreference.also { pref ->
            pref.apply {
                // Labels follow DistanceUnit.values() order, so they line up by index only if
                // DistanceUnit.serialized uses the same order.
                entries = requireContext().resources.let { resources ->
                    DistanceUnit.values().map { resources.getString(it.pluralResource) }.toTypedArray()
                }
                entryValues = DistanceUnit.serialized
                // value and summary both come from the serialized unit string returned by
                // getDistanceUnit.
                value = distanceUnit
                summary = getDistanceSummary(distanceUnit)

                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { p, v ->
                    onDistanceUnitChanged(distanceUnitPreference, this@SettingsFragment, p, v as Serializable)
                }
            }
        }
    }

    /**
     * Removes the notifications category from the screen on API 26 and higher.
     */
    private fun initNotificationsCategory() {
        findPreference<Preference>("category_notifications")!!
            .let {
                it as PreferenceCategory
            }
            .also {
                // From API 26 (O) the whole category is removed from the screen; on older versions
                // it stays as declared in XML.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    preferenceScreen.removePreference(it)
                }
            }
    }

    private fun initPrivacySettings() {
        val preference = findPreference<Preference>("privacy_settings")!!

        when {
            // The remote config flag decides whether the privacy entry is shown and clickable at
            // all.
            getRemoteConfig(FeatureFlag.PRIVACY_SETTINGS) -> {
                preference.apply {
                    isVisible = true
                    onPreferenceClickListener = Preference.OnPreferenceClickListener { p ->
                        onPrivacyClick(this@SettingsFragment, p)
                    }
                }
            }
            else -> {
                preference.isVisible = false
            }
        }
    }

    /**
     * Per-app language selection is only offered on API 33 and higher.
     */
    private fun initLanguageSettings() {
        val preference = findPreference<Preference>("app_language")!!

        when {
            // TIRAMISU is API 33, the level at which the per-app locale settings screen opened in
            // handleLanguageClick is available.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                preference.apply {
                    isVisible = true

                    // The summary shows the display name of the current locale as text.
                    getLocaleDisplayName()
                        .also { localeDisplayName ->
                            summary = "$localeDisplayName"
                        }

                    onPreferenceClickListener = Preference.OnPreferenceClickListener { p ->
                        onLanguageClick(this@SettingsFragment, p)
                    }
                }
            }
            else -> {
                preference.apply {
                    isVisible = false
                }
            }
        }
    }

    /**
     * Also rerun as the consent callback, so both branches set isVisible explicitly and a rerun
     * can show or hide the entry.
     */
    private fun initInAppMessages() {
        findPreference<Preference>("in_app_messages_enabled")!!
            .let { preference ->
                when {
                    isSalesforceEnabled() -> {
                        preference.apply {
                            isVisible = true
                        }
                    }
                    else -> {
                        preference.isVisible = false
                    }
                }
            }
    }

    /**
     * Helper function for making summary for distance unit
     */
    private fun getDistanceSummary(unit: String): String = getString(
        DistanceUnit.fromSerialized(unit).pluralResource
    )

    /**
     * Produces the JSON string used as both an entry value and the selected value of the currency
     * list.
     */
    private fun LocalCurrency.toJson(serializer: Serializer) = serializer.toJson(
        type = LocalCurrency::class.java,
        serializable = this
    )

    companion object {
        // Finds the old currency: the current stored currency if the user never picked one
        // (isDefault true), otherwise the user's stored pick. It parses the new value from JSON,
        // tracks the change, stores the new currency and updates the summary. The cart is cleared
        // only when the currency codes differ; for example, EUR to USD clears it, while picking
        // EUR again only tracks and stores.
        private fun handleCurrencyChange(
            fragment: SettingsFragment,
            listPreference: ListPreference,
            preference: Preference,
            newValue: Serializable
        ): Boolean {
            return (!fragment.userSelectedCurrencyPreference.isSet())
                .let { isDefault ->
                    when {
                        isDefault -> fragment.currencyStorage.getCurrency()
                        else -> fragment.userSelectedCurrencyPreference.get()
                    } to isDefault
                }
                .let { (oldCurrency, isDefault) ->
                    fragment.serializer.fromJson(
                        type = LocalCurrency::class.java,
                        data = newValue as String
                    )
                        .let { it as LocalCurrency }
                        .let { newCurrency ->
                            fragment.flixAnalytics.track(
                                CurrencyChangedEvent(
                                    fragment.serializer,
                                    oldCurrency.code,
                                    newCurrency.code,
                                    isDefault
                                )
                            )
                            // The selection is written before the cart is cleared, so clearing
                            // happens with the new currency already stored.
                            fragment.currencyStorage.selectedCurrency.set(newCurrency)
                            listPreference.summary = newCurrency.toDisplayText()

                            // The comparison uses codes only, so two currencies with the same code
                            // count as unchanged.
                            oldCurrency.code != newCurrency.code
                        }
                }
                .also { shouldClearCart ->
                    if (shouldClearCart) fragment.clearCart()
                }.let {
                    // Always true, so ListPreference accepts and saves the new value whether or
                    // not the cart was cleared.
                    true
                }
        }

        // Public entry point used by the currency listener; it only forwards to
        // handleCurrencyChange.
        @JvmStatic
        fun onCurrencyChanged(
            currencyPreference: ListPreference,
            fragment: SettingsFragment,
            preference: Preference,
            serializable: Serializable
        ): Boolean {
            return handleCurrencyChange(
                fragment = fragment,
                listPreference = currencyPreference,
                preference = preference,
                newValue = serializable
            )
        }

        // Only refreshes the summary from the serialized unit string; saving the value is left to
        // ListPreference, which accepts it because this returns true.
        private fun handleDistanceUnitChange(
            listPreference: ListPreference,
            fragment: SettingsFragment,
            preference: Preference,
            newDistanceUnit: Serializable
        ): Boolean {
            val summary = fragment.getDistanceSummary(newDistanceUnit as String)
            listPreference.summary = summary
            return true
        }

        // Public entry point used by the distance unit listener.
        @JvmStatic
        fun onDistanceUnitChanged(
            distanceUnitPreference: ListPreference,
            fragment: SettingsFragment,
            preference: Preference,
            serializable: Serializable
        ): Boolean {
            return handleDistanceUnitChange(
                listPreference = distanceUnitPreference,
                fragment = fragment,
                preference = preference,
                newDistanceUnit = serializable
            )
        }

        // Tracks the click, then opens the system per-app language screen for this app.
        private fun handleLanguageClick(
            fragment: SettingsFragment,
            preference: Preference
        ): Boolean {
            fragment.analytics.track(
                AppLanguageClickedEvent()
            )

            fragment.startActivity(
                Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                    // The package: URI tells the system locale settings which app to show.
                    data = Uri.parse("package:" + fragment.requireContext().packageName)
                }
            )

            return true
        }

        // Public entry point used by the app language click listener.
        @JvmStatic
        fun onLanguageClick(
            fragment: SettingsFragment,
            preference: Preference
        ): Boolean = handleLanguageClick(fragment, preference)

        // Opens the consent settings from the fragment's activity; requireActivity throws if the
        // fragment is not attached.
        private fun handlePrivacyClick(
            fragment: SettingsFragment,
            preference: Preference
        ): Boolean {
            // The in-app messages preference is refreshed once the consent changes
            fragment.consentManager.showPrivacySettings(
                activity = fragment.requireActivity(),
                onConsentChanged = fragment::initInAppMessages
            )

            // Returns true to mark the click as handled.
            return true
        }

        // Public entry point used by the privacy click listener.
        @JvmStatic
        fun onPrivacyClick(
            fragment: SettingsFragment,
            preference: Preference
        ): Boolean = handlePrivacyClick(fragment, preference)
    }
}
