package hr

import androidx.lifecycle.MutableLiveData
import de.braberio.network.entity.ancillaryoffer.RemoteTripLeg
import events.SingleEvent

/** One tab of the seat map screen: a leg of the trip. */
class SeatTab(val leg: RemoteTripLeg) {

    val title: String
        get() = "${leg.fromCityName} - ${leg.toCityName}"

    /** What happens to the tab's page: the screen tells it here. */
    val event = MutableLiveData<SingleEvent<Event>>()

    enum class Event {
        /** Accessibility focus moved into the page. */
        Focus
    }
}
