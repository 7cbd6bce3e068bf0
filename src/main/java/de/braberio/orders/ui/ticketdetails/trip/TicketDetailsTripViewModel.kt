/*
 * Fills the trip details UI model for one order trip. bindTrip turns departure and arrival into
 * trip dates for the station check. It either starts a full trip load in viewModelScope or only
 * flags that there is no full journey. It then sets the start and end place texts and launches
 * loadDetails with the isChanged flag. isLoading reads true while its own value or the UI model's
 * loading is true.
 */
package de.braberio.orders.ui.ticketdetails.trip

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dateutils.toTripDate
import de.braberio.orders.ui.ticketdetails.trip.details.TripDetailsUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import order.OrderTrip
import orderinfo.OrderTripInfoStore
import pdf.PdfOrderInfoGetter
import store.TripStore
import ticketformat.TicketPlaceFormatter

class TicketDetailsTripViewModel(
    private val tripDetailsUiModel: TripDetailsUiModel,
    private val tripStore: TripStore,
    private val orderTripInfoStore: OrderTripInfoStore,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Takes tripDetailsUiModel.loading as a dependency, so bindings are notified whenever that
     * flag changes.
     */
    val isLoading = object : ObservableBoolean(tripDetailsUiModel.loading) {
        override fun get() = super.get() || tripDetailsUiModel.loading.get()
    }

    private var loadTripDetails = false

    interface Factory {
        fun create(orderTripInfoStore: OrderTripInfoStore): TicketDetailsTripViewModel
    }

    fun bindTrip(orderTrip: OrderTrip, isChanged: Boolean) {
        val coroutineScope = viewModelScope

        with(tripDetailsUiModel) {
            tripSearchController.run {
                val segmentStartStation = toTripDate(orderTrip.departure)
                val segmentEndStation = toTripDate(orderTrip.arrival)
                // The full trip is loaded only when the stations are unchanged and the trip allows
                // it. Otherwise noFullJourneyView is set to true.
                if (stationComparator.areStationsUnchanged(
                        segmentStartStation,
                        segmentEndStation
                    ) &&
                    orderTrip.fullTripAvailable &&
                    orderTrip.fullTripEnabled
                ) {
                    newTrip = tripStateFactory.createNewTripState(orderTrip)
                    loadingFullTrip.set(true)
                    // newTrip and loadingFullTrip are set before the launch, so both are in place
                    // before loadFullTrip starts.
                    coroutineScope.launch(loadDispatcher) {
                        loadFullTrip()
                    }
                } else {
                    noFullJourneyView.set(true)
                }
            }

            ticketStartPlace.set(PdfOrderInfoGetter.getStartPlace(orderTrip.departure))
            ticketEndPlace.set(TicketPlaceFormatter.getEndPlace(orderTrip.arrival))

            // Launched apart from the full trip load, so details load in both branches and the two
            // coroutines may finish in either order.
            coroutineScope.launch(dispatcher) {
                loadDetails(orderTrip, isChanged)
            }
        }
    }
}
