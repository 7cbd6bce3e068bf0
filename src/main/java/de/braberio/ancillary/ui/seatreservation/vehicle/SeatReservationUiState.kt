package de.braberio.ancillary.ui.seatreservation.vehicle

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

/** What the seat map screen shows besides the seat maps. */
class SeatReservationUiState {

    /** Tabs and paging are held while a seat is being locked or unlocked. */
    val blocked = MutableLiveData(false)
    val enabled = MutableLiveData(true)

    val finishEvent = MutableLiveData<UiEvent>()

    val loading = ObservableBoolean(false)

    /** Why the legs could not be loaded; null when they were. */
    val errorMessage = ObservableField<String>()

    /** The page (leg) shown. */
    val page = ObservableInt(0)

    /** The seats held on the shown leg. */
    val selectedSeats = ObservableField<String>("")

    enum class UiEvent {
        Close
    }
}
