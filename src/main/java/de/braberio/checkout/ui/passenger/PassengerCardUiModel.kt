/*
 * Drives the checkout passenger card. fetch empties the passenger store, then refreshes travellers
 * for the current reservation on ioDispatcher. On success it rebuilds the card state and calls
 * onPassengersInvalidated; on failure it passes handleRefreshPassengersError either the result's
 * message or a generic server-error string. refreshPassengerState fills names, email and the
 * missing-details flag from the stores and providers, and the derived observables
 * hasPassengerNames, hasEmail, editButtonTextResId and accessibilitySummary recompute from those
 * values. coroutineScope, handleRefreshPassengersError and onPassengersInvalidated are lateinit,
 * so they must be assigned before fetch runs.
 */
package de.braberio.checkout.ui.passenger

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.bravatro.mobile.consumer.R
import com.garsatia.core.GarsatiaSDK
import data.PassengerListUiModel
import data.PassengerMapper
import data.PassengerSaver
import data.PassengerService
import data.PassengerStore
import data.getNames
import data.PassengerValidationState
import data.SmsConfig
import domain.RefreshPassengersResult
import eligibility.CountryProvider
import eligibility.EligibilityProvider
import events.SingleEvent
import formatting.NameFormatter
import fraud.RavelinCustomerCallback
import fraud.RavelinGuard
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reservation.ReservationStore
import resource.ResourceProvider
import status.EligibilityState
import steps.CheckoutStep
import text.StringProvider

class PassengerCardUiModel(
    private val passengerStore: PassengerStore,
    private val passengerMapper: PassengerMapper,
    private val emailProvider: SmsConfig,
    private val countryProvider: CountryProvider,
    private val eligibilityProvider: EligibilityProvider,
    private val passengerService: PassengerService,
    private val nameFormatter: NameFormatter,
    private val resourceProvider: ResourceProvider,
    private val validationState: PassengerValidationState,
    private val stringProvider: StringProvider,
    private val reservationStore: ReservationStore,
    private val garsatiaGuard: RavelinGuard,
    private val ioDispatcher: CoroutineDispatcher,
    val passengerSaver: PassengerSaver,
    val passengerList: PassengerListUiModel,
) {
    val ageWarning = ObservableField<String>()

    /**
     * openPassengerDetails writes with postValue, so it can be called from a background thread;
     * navigation is this same object.
     */
    private val navigationEvents = MutableLiveData<SingleEvent<Navigation>>()

    val navigation: MutableLiveData<SingleEvent<Navigation>> = navigationEvents

    /**
     * Receives the Error result's message, or the server-error resource string for ServerError.
     */
    lateinit var handleRefreshPassengersError: (String) -> Unit

    sealed class Navigation {
        data class GoToPassengerDetails(
            val hasError: Boolean
        ) : Navigation()
    }

    val isLoading = ObservableBoolean(false)

    val passengerNames = ObservableField<String>()

    /**
     * Null and blank names both count as absent.
     */
    val hasPassengerNames: ObservableBoolean = object : ObservableBoolean(passengerNames) {
        override fun get(): Boolean {
            return !passengerNames.get().isNullOrBlank()
        }
    }

    val email = ObservableField<String>()

    val hasEmail: ObservableBoolean = object : ObservableBoolean(email) {
        override fun get(): Boolean {
            return !email.get().isNullOrBlank()
        }
    }

    val isNewPassenger = ObservableBoolean()

    val passengerDetail = ObservableField<String>()

    /**
     * While details are missing the button reads as "add details"; otherwise it reads as "edit".
     */
    val editButtonTextResId: ObservableInt = object : ObservableInt(isNewPassenger) {
        override fun get(): Int {
            return if (isNewPassenger.get()) {
                R.string.checkout_passenger_card_add_details
            } else {
                R.string.checkout_passenger_card_edit
            }
        }
    }

    /**
     * The text is assembled in a fixed order: the names label, ":", the names and "."; then the
     * email label, ":", the email and " ."; then either the missing-info text, or a newline
     * followed by the edit label and the passengers step description. In the else branch
     * editButtonTextResId is always the edit string, because isNewPassenger is false there.
     */
    val accessibilitySummary: ObservableField<String> = object
        : ObservableField<String>(hasPassengerNames, hasEmail, isNewPassenger) {
        override fun get(): String {
            return StringBuilder().apply {
                if (hasPassengerNames.get()) {
                    append(
                        stringProvider
                            .getString(R.string.accessibility_checkout_passenger_card_passenger_names)
                    )
                    append(":")
                    append(passengerNames.get())
                    append(".")
                }
                if (hasEmail.get()) {
                    append(
                        stringProvider.getString(R.string.accessibility_checkout_passenger_card_email)
                    )
                    append(":")
                    append(email.get())
                    append(" .")
                }
                if (isNewPassenger.get()) {
                    append(
                        stringProvider.getString(R.string.payment_form_passengers_missing_info)
                    )
                    append(".")
                } else {
                    append('\n')
                    append(stringProvider.getString(editButtonTextResId.get()))
                    append(
                        stringProvider
                            .getString(CheckoutStep.PASSENGERS.descriptionRes)
                    )
                    append(".")
                }
            }.toString()
        }
    }

    /**
     * fetch launches into this scope, so the scope must be assigned first.
     */
    lateinit var coroutineScope: CoroutineScope

    fun fetch() {
        isLoading.set(true)
        // Until the reservation's own travellers have loaded, the store holds none of another's
        passengerStore.passengers = emptyList()
        passengerStore.email = null

        // The block runs on ioDispatcher, so isLoading changes and both callbacks are made from
        // that dispatcher's thread.
        coroutineScope.launch(ioDispatcher) {
            val result = passengerService.api.refreshPassengers(
                reservationStore.getReservationId(),
                reservationStore.getReservationToken()
            )

            if (result is RefreshPassengersResult.Success) {
                // On success, loading is cleared before the state is rebuilt; on both failure
                // branches, the error handler runs first and loading is cleared after it.
                isLoading.set(false)
                refreshPassengerState()
                onPassengersInvalidated()
            } else if (result is RefreshPassengersResult.Error) {
                val string = result.message
                handleRefreshPassengersError(string)
                isLoading.set(false)
            } else if (result == RefreshPassengersResult.ServerError) {
                val string = stringProvider.getString(R.string.message_error_on_server)
                handleRefreshPassengersError(string)
                isLoading.set(false)
            }
        }
    }

    fun openPassengerDetails(
        hasError: Boolean
    ) {
        navigationEvents.postValue(
            SingleEvent(
                Navigation.GoToPassengerDetails(
                    hasError
                )
            )
        )
    }

    /**
     * Validation state is reset first, so the card is rebuilt from fresh stores and provider
     * results.
     */
    fun refreshPassengerState() {
        validationState.reset()
        passengerNames.set(passengerStore.passengers.getNames())
        // The value comes from getEmail and feeds both the email field and the callback for the
        // shared instance.
        val phone = emailProvider.getEmail()
        email.set(phone)
        // The Garsatia shared instance is only requested when an email exists and garsatiaGuard is
        // enabled.
        phone?.let {
            if (garsatiaGuard.isEnabled()) {
                GarsatiaSDK.Companion.getSharedInstance(
                    RavelinCustomerCallback(
                        it
                    )
                )
            }
        }
        // Details count as missing unless both checks report an eligible state.
        isNewPassenger.set(
            eligibilityProvider.getState() != EligibilityState.Eligible ||
                countryProvider.getState() != EligibilityState.Eligible
        )
    }

    /**
     * Called only after a successful refresh in fetch.
     */
    lateinit var onPassengersInvalidated: () -> Unit

    /** Shows the stored travellers again: the card's summary and their forms. */
    fun refresh() {
        refreshPassengerState()
        passengerList.update(passengerStore.passengers)
    }
}
