package br

import androidx.fragment.app.FragmentActivity
import de.braberio.ancillary.ui.seatreservation.vehicle.SeatReservationActivity
import de.braberio.network.entity.ancillaryoffer.RemoteTripLeg
import de.braberio.network.entity.ancillaryoffer.RemoteTripMetadata

/** Where the trip leg screen leads. */
class SeatReservationTripsNavigator(val activity: FragmentActivity) {

    /** The seat map of the leg, under the trip's first and last city. */
    fun openSeatReservation(trip: RemoteTripMetadata, leg: RemoteTripLeg) {
        val legs = trip.tripLegs.sortedBy { it.tripLegIndex }
        activity.startActivity(
            SeatReservationActivity.createIntent(
                activity, legs.first().fromCityName, legs.last().toCityName, trip.tripUid, leg.tripLegUid
            )
        )
    }
}
