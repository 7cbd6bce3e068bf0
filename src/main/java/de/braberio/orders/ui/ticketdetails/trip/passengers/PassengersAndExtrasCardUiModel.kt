/*
 * Holds the binding state for a card listing passengers and their extras: a LiveData passenger
 * list, a subtitle, expand and visibility flags, and one-shot navigation events. Visibility is
 * derived from isHidden, so flipping isHidden is enough to update bound views. Navigation requests
 * are wrapped in SingleEvent, so an observer handles each request once even after re-subscribing.
 */
package de.braberio.orders.ui.ticketdetails.trip.passengers

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import events.SingleEvent
import passengersummary.PassengersSummary
import de.braberio.orders.ui.rebooking.RebookingUrl
import formatting.OrderFormatter
import resource.ResourceProvider
import kotlinx.coroutines.CoroutineDispatcher
import checkout.CheckoutGateway
import passengerextras.PassengerExtras
import passengerextras.PassengerItem
import passengerextras.PassengersSource
import analytics.Analytics

internal class PassengersAndExtrasCardUiModel(
    val passengerExtras: PassengerExtras,
    val orderFormatter: OrderFormatter,
    val passengersSource: PassengersSource,
    val resourceProvider: ResourceProvider,
    val checkoutGateway: CheckoutGateway,
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
    val flixAnalytics: Analytics,
) {

    /**
     * Nullable until assigned, and it is the value a GoToPostBookingAdditionalLuggage action
     * carries.
     */
    var postBookingAdditionalLuggageUrl: RebookingUrl? = null
    var passengersSummary: PassengersSummary? = null

    private val _passengers = MutableLiveData<List<PassengerItem>>()
    val passengers: LiveData<List<PassengerItem>> = _passengers

    val subtitle = ObservableField<CharSequence>()

    val isExpanded = ObservableBoolean(false)

    val isHidden = ObservableBoolean()
    /**
     * Re-evaluated whenever isHidden changes, and true only if its own stored value is set and
     * isHidden is false.
     */
    val isVisible =
        object : ObservableBoolean(isHidden) {
            override fun get(): Boolean = super.get() && isHidden.get().not()
        }

    /**
     * Private mutable source behind the public read-only navigation stream, so only this model can
     * emit actions.
     */
    private val _navigation = MutableLiveData<SingleEvent<Action>>()
    val navigation: LiveData<SingleEvent<Action>> = _navigation

    /**
     * Sealed, so a `when` over actions must handle every subtype.
     */
    sealed class Action {
        data class GoToPostBookingAdditionalLuggage(
            val postBookingAdditionalLuggageUrl: RebookingUrl
        ) : Action()
    }
}
