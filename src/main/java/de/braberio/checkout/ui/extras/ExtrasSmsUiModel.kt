/*
 * Holds the SMS opt-in state for the checkout extras step. The phone number model is built with a
 * PhoneNumberCountrySelectionFunction that routes country-picker requests into navigationEvents,
 * and any stored notification is restored into that model during construction. Kotlin runs
 * property initializers and init blocks in declaration order, so the stored number is restored
 * before isSmsEnabled is seeded from the coordinator settings. isCheckMarkVisible recomputes from
 * the toggle and the phone number.
 */
package de.braberio.checkout.ui.extras

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.v_2
import androidx.lifecycle.w_2
import data.SmsConfig
import data.SmsTracker
import de.braberio.common.ui.view.countrypicker.entity.ParcelablePickerCountry
import events.SingleEvent
import phonenumber.PhoneNumberUiModel
import store.SmsNotificationsStore
import util.PhoneNumbers

class ExtrasSmsUiModel(
    private val coordinator: SmsConfig,
    private val smsTracker: SmsTracker,
    val savedState: v_2,
    private val smsNotificationsStore: SmsNotificationsStore,
    phoneNumberUiModelFactory: PhoneNumberUiModel.Factory
) {
    /**
     * Internal so PhoneNumberCountrySelectionFunction can reach it; navigation exposes this same
     * object to observers.
     */
    internal val navigationEvents = w_2<SingleEvent<Navigation>>()
    val navigation: w_2<SingleEvent<Navigation>> = navigationEvents

    val phoneNumberUiModel: PhoneNumberUiModel = phoneNumberUiModelFactory.create(
        PhoneNumberCountrySelectionFunction(
            this
        )
    )

    init {
        smsNotificationsStore.getNotification()
            ?.let(phoneNumberUiModel::restore)
    }

    sealed class Navigation {
        object GoToNothing : Navigation()
        data class GoToCountryPicker(
            val onCountrySelected: (ParcelablePickerCountry) -> Unit
        ) : Navigation()
    }

    val isSmsEnabled = ObservableBoolean(false)
    val isCheckMarkVisible: ObservableBoolean = object : ObservableBoolean(isSmsEnabled, phoneNumberUiModel.phoneNumber) {
        override fun get(): Boolean {
            // Reading the state also reports the current SMS opt-in to the tracker.
            return if (isSmsEnabled.get()) {
                smsTracker.smsOptIn.setEnabled(true)
                val number = phoneNumberUiModel.phoneNumber.get() as String
                // The check mark needs a number that passes PhoneNumbers.isValid and is longer
                // than 4 characters, so a 4-character entry such as "+491" fails the length test
                // whatever isValid returns.
                PhoneNumbers.isValid(number) && number.length > KT_TEL_PREFIX_NUMBER_LENGTH
            } else {
                smsTracker.smsOptIn.setEnabled(false)
                false
            }
        }
    }

    companion object {
        private const val KT_TEL_PREFIX_NUMBER_LENGTH = 4
    }

    init {
        // Runs after the restore in the first init block, because it is declared later.
        isSmsEnabled.set(coordinator.settings.isSmsEnabled())
    }
}
