/*
 * Fills the general info section of the ticket details screen from an order and one of its trips:
 * the passengers card subtitle and additional-luggage link, the filtered info blocks, and a single
 * start of the ticket info helper. loadOrderTrip sets all the observable state on the calling
 * thread. Slower work runs as coroutines in viewModelScope, so it is cancelled together with the
 * ViewModel.
 */
package de.braberio.orders.ui.ticketdetails.info

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b70.s_2
import com.google.android.play.core.appupdate.d_2
import dates.toDateTime
import de.braberio.orders.ui.ticketdetails.infoblock.InfoBlockUiModel
import de.braberio.orders.ui.ticketdetails.trip.passengers.PassengersAndExtrasCardUiModel
import entity.Order
import entity.OrderTrip
import entity.getValidRebookingOrderSelectedFirst
import infoblock.InfoBlockState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import luggage.AdditionalLuggageEvent
import luggage.AdditionalLuggageSource
import mapping.toParcelableOrderTrip
import product.R
import store.OrderTripInfoStore
import ticketevents.TicketInfoSkippedEvent
import ticketinfo.TicketInfoHelper

class TicketDetailsGeneralInfoViewModel(
    private val passengersCardUiModel: PassengersAndExtrasCardUiModel,
    private val ticketInfoHelper: TicketInfoHelper,
    private val infoBlockState: InfoBlockState,
    private val orderTripInfoStore: OrderTripInfoStore,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    var isInitialized = false
    /**
     * Registered as dependent on the passengers card flag, so bindings are notified when the
     * card's flag changes; get() is true if either this flag or the card's flag is set.
     */
    val isLoading = object : ObservableBoolean(passengersCardUiModel.isLoading) {
        override fun get(): Boolean = super.get() || passengersCardUiModel.isLoading.get()
    }

    fun loadOrderTrip(order: Order, orderTrip: OrderTrip, isTripActive: Boolean) {
        val source = AdditionalLuggageSource.TICKET_DETAILS_SCREEN
        val validSource = getValidRebookingOrderSelectedFirst(order, "shop:rebooking")
        val suitcase = orderTrip.suitcase
        // When suitcase text is present, it is rendered from HTML and replaces the passenger list
        // entirely.
        val passengersCardSubtitle: CharSequence = if (suitcase != null) {
            passengersCardUiModel.htmlConverter.fromHtml(suitcase)
        } else {
            // Passengers with a blank first or last name are left out. For example, two named
            // passengers and one bike slot give three lines: both names, then the plural bike-slot
            // text.
            val passengerNames = orderTrip.passengers
                .filter { it.firstName.isNotBlank() && it.lastName.isNotBlank() }
                .joinToString("\n") { "${it.firstName} ${it.lastName}" }
            val bikeSlotCount = orderTrip.crossedOutSuitcaseCount
            if (bikeSlotCount > 0) {
                val quantityString = passengersCardUiModel.passengersFormatter.contextProvider.context.resources
                    .getQuantityString(R.plurals.product_type_bike_slot, bikeSlotCount, bikeSlotCount)
                passengerNames + "\n" + quantityString
            } else {
                passengerNames
            }
        }
        passengersCardUiModel.subtitle.set(passengersCardSubtitle)
        // Set before the launch, so the combined isLoading reads true while updatePassengersCard
        // runs on the card's IO dispatcher.
        passengersCardUiModel.isLoading.set(true)
        viewModelScope.launch(passengersCardUiModel.ioDispatcher) {
            passengersCardUiModel.updatePassengersCard(orderTrip, isTripActive)
        }
        passengersCardUiModel.isVisible.set(true)
        val isInvisibleState = passengersCardUiModel.isAdditionalLuggageVisible
        // The link is shown only when a rebooking source exists and luggage is available for this
        // trip, and the event is tracked each time it is shown.
        if (validSource != null && passengersCardUiModel.luggageAvailability.isAvailableFor(orderTrip)) {
            passengersCardUiModel.postBookingAdditionalLuggageSource = source
            passengersCardUiModel.additionalLuggageLink = passengersCardUiModel.linkMapper.map(validSource)
            isInvisibleState.set(true)
            passengersCardUiModel.analytics
                .track(AdditionalLuggageEvent(passengersCardUiModel.postBookingAdditionalLuggageSource))
        } else {
            isInvisibleState.set(false)
        }
        // Blocks of these types are not listed among the general info blocks
        infoBlockState.infoBlocks.value = order.infoBlocks
            .filter {
                it.type != "rebooking" && it.type != "invoice" && it.type != "hygiene-guidelines" &&
                    it.type != "suitcase" && it.type != "time"
            }
            .map { InfoBlockUiModel(it, infoBlockState.actionHandler) }
        infoBlockState.isVisible.set(true)

        val validatedOrder = d_2.K0(order)
        val validatedOrderTrip = orderTrip.toParcelableOrderTrip()
        with(ticketInfoHelper) {
            // The helper is configured and started only on the first call. Later calls still
            // refresh the passengers card and the info blocks but leave the helper as it is.
            if (!isStarted) {
                isStarted = true
                coroutineScope = viewModelScope
                parcelableOrder = validatedOrder
                parcelableOrderTrip = validatedOrderTrip
                // Cross-border when arriving in another country or changing country at a transfer
                isCrossBorderTrip = validatedOrderTrip.departureStation.country?.code !=
                        validatedOrderTrip.arrivalStation.country?.code || validatedOrderTrip.transfers.any {
                            it.station.country?.code != validatedOrderTrip.departureStation.country?.code
                        }
                hasListedCountry = countryCodes.c().contains(validatedOrderTrip.departureStation.country?.code) ||
                        countryCodes.c().contains(validatedOrderTrip.arrivalStation.country?.code)
                // The ticket info fetch is launched before the departure check, so it runs whether
                // or not the trip is then marked outdated.
                coroutineScope.launch(dispatcher) { fetchTicketInfo() }
                val departureTime = validatedOrderTrip.departureTime.toDateTime()
                val isEdgeCase = s_2.I(tracker.clock as b70.a_2)
                    .t(departureTime.M(1L))
                // When the check holds, the trip is not updated: the helper is flagged outdated
                // and a skipped event is tracked. Otherwise the flag is cleared and
                // updateOrderTrip runs on the helper's dispatcher.
                if (isEdgeCase) {
                    isOutdated.set(true)
                    analytics.track(TicketInfoSkippedEvent())
                } else {
                    isOutdated.set(false)
                    viewModelScope.launch(dispatcher) {
                        updateOrderTrip(validatedOrder, validatedOrderTrip)
                    }
                }
            }
        }
    }

    /**
     * The factory takes only the OrderTripInfoStore, so every other constructor argument must be
     * supplied by the implementing class.
     */
    interface Factory {

        fun create(orderTripInfoStore: OrderTripInfoStore): TicketDetailsGeneralInfoViewModel
    }
}
