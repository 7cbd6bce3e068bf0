/*
 * Holds the bindable state for a station location card, which is the station name, coordinates and
 * warning flags, plus a LiveData stream of SingleEvent-wrapped events that asks the screen to show
 * the departure station on a map.
 */
package de.braberio.orders.ui.upcomingtrip

import analytics.Analytics
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import bitmaps.BitmapGenerator
import de.braberio.connections.ui.entity.ParcelableCoordinates
import events.SingleEvent
import geo.GeoLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import upcoming.StationData

class StationLocationUiModel(
    private val stationRepository: BitmapGenerator,
    private val analytics: Analytics,
    private val ioDispatcher: CoroutineDispatcher
) {

    private var coroutineScope: CoroutineScope? = null

    private var station: StationData? = null
    private val eventsLiveData: MutableLiveData<SingleEvent<Event>> = MutableLiveData()
    val events: MutableLiveData<SingleEvent<Event>> = eventsLiveData

    val isWarningVisible = ObservableBoolean()
    /**
     * Starts at 0.0, 0.0 so observers never read null before a real location is set.
     */
    val coordinates = ObservableField<ParcelableCoordinates>(ParcelableCoordinates(0.0, 0.0))
    val stationName = ObservableField<String>()
    /**
     * Re-notifies whenever stationName changes, so a null, empty or whitespace-only name reads
     * false and any other text reads true.
     */
    val hasWarning: ObservableBoolean = object : ObservableBoolean(stationName) {
        override fun get(): Boolean = !stationName.get().isNullOrBlank()
    }

    sealed class Event {
        data class ShowDepartureStationOnMap(val label: String, val location: GeoLocation) : Event()
    }
}
