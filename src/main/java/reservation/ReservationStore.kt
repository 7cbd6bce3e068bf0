package reservation

import de.braberio.network.entity.cart.RemoteCartReservation

/** The reservation being checked out and paid: the checkout stores it, the payment screens read it. */
class ReservationStore {

    @Volatile
    var reservation: RemoteCartReservation? = null
        private set

    fun storeReservation(reservation: RemoteCartReservation) {
        this.reservation = reservation
    }
}
