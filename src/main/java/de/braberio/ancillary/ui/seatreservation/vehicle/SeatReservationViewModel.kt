package de.braberio.ancillary.ui.seatreservation.vehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.braberio.ancillary.data.AncillaryRepository
import de.braberio.network.entity.ancillaryoffer.RemoteUserParam
import hr.SeatTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networkresult.NetworkResult
import wq.SeatReservationTracker

/** The legs of the trip as tabs, the leg shown, and the seats held on it. */
class SeatReservationViewModel(
    private val repository: AncillaryRepository,
    val tracker: SeatReservationTracker
) : ViewModel() {

    sealed class ViewState {
        class TabsLoaded(val tabs: List<SeatTab>) : ViewState()
    }

    val state = MutableLiveData<ViewState>()

    val uiState = SeatReservationUiState()

    var tabs: List<SeatTab> = emptyList()

    /** The tab of the leg shown. */
    var selectedIndex = 0

    /**
     * Loads the trip's legs from the reservation; the tab of [tripLegUid] is shown first. The
     * seat maps draw themselves to the width they get, so [screenWidth] is not needed here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun load(screenWidth: Int, tripUid: String, tripLegUid: String) {
        uiState.loading.set(true)
        uiState.errorMessage.set(null)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.metadata() }
            uiState.loading.set(false)
            when (result) {
                is NetworkResult.Success -> {
                    val legs = result.data.trips.firstOrNull { it.tripUid == tripUid }?.tripLegs.orEmpty()
                    tabs = legs.sortedBy { it.tripLegIndex }.map { SeatTab(it) }
                    selectedIndex = tabs.indexOfFirst { it.leg.tripLegUid == tripLegUid }.coerceAtLeast(0)
                    state.value = ViewState.TabsLoaded(tabs)
                    uiState.page.set(selectedIndex)
                }
                is NetworkResult.Error -> uiState.errorMessage.set(result.error.message())
            }
        }
    }

    /** Shows the seats that the reservation holds on the leg of tab [index]. */
    fun submitCart(cart: RemoteUserParam, index: Int) {
        val legUid = tabs[index].leg.tripLegUid
        uiState.selectedSeats.set(cart.seats.filter { it.tripLegUid == legUid }.joinToString(", ") { it.seatLabel })
    }

    fun onDone() {
        uiState.finishEvent.value = SeatReservationUiState.UiEvent.Close
    }
}
