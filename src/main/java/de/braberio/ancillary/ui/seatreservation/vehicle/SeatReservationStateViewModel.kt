package de.braberio.ancillary.ui.seatreservation.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.braberio.ancillary.data.AncillaryRepository
import de.braberio.network.entity.ancillaryoffer.RemoteRequestSeat
import de.braberio.network.entity.ancillaryoffer.RemoteTripLeg
import de.braberio.network.entity.ancillaryoffer.RemoteUserParam
import de.braberio.network.entity.vehiclelayout.RemoteVehicleLayoutResponse
import events.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networkresult.NetworkResult

/**
 * The seat maps of the legs, and the locking and unlocking of seats on the server: one request at a
 * time, during which the screen holds back presses and tabs.
 */
class SeatReservationStateViewModel(private val repository: AncillaryRepository) : ViewModel() {

    sealed class ViewState {
        /** While true, back and the toolbar do nothing. */
        class SetLocked(val locked: Boolean) : ViewState()

        /** The seats that the reservation holds, after a change. */
        class CartReady(val cart: RemoteUserParam) : ViewState()

        /** The seat request ended: the tabs are free again. */
        object Unlock : ViewState()

        /** A seat request started: the tabs are held. */
        object Lock : ViewState()
    }

    val viewState = MutableLiveData<ViewState>()

    /** A seat request the server refused, with its message. */
    val error = MutableLiveData<SingleEvent<String>>()

    private val seatMaps = HashMap<String, MutableLiveData<NetworkResult<RemoteVehicleLayoutResponse>>>()

    private var requestRunning = false

    fun seatMap(tripLegUid: String): LiveData<NetworkResult<RemoteVehicleLayoutResponse>> =
        seatMaps.getOrPut(tripLegUid) { MutableLiveData() }

    fun loadSeatMap(tripLegUid: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.seatMap(tripLegUid) }
            seatMaps.getOrPut(tripLegUid) { MutableLiveData() }.value = result
        }
    }

    /** Locks the seat for the reservation; false while another seat request runs. */
    fun lockSeat(leg: RemoteTripLeg, seatId: Int): Boolean = changeSeat(leg, seatId, lock = true)

    /** Gives the seat back; false while another seat request runs. */
    fun unlockSeat(leg: RemoteTripLeg, seatId: Int): Boolean = changeSeat(leg, seatId, lock = false)

    private fun changeSeat(leg: RemoteTripLeg, seatId: Int, lock: Boolean): Boolean {
        if (requestRunning) {
            return false
        }
        requestRunning = true
        viewState.value = ViewState.SetLocked(true)
        viewState.value = ViewState.Lock
        val seat = RemoteRequestSeat(seatId, leg.tripLegIndex, leg.tripLegUid)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                if (lock) repository.lockSeat(seat) else repository.unlockSeat(seat)
            }
            requestRunning = false
            viewState.value = ViewState.SetLocked(false)
            viewState.value = ViewState.Unlock
            when (result) {
                is NetworkResult.Success -> viewState.value = ViewState.CartReady(result.data)
                is NetworkResult.Error -> {
                    error.value = SingleEvent(result.error.message())
                    // The map is drawn again as the server has it now.
                    loadSeatMap(leg.tripLegUid)
                }
            }
        }
        return true
    }
}
