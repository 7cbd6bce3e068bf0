package reservation

/**
 * The reservation being booked, as the checkout stored it: the ancillary requests (seats, luggage)
 * name it.
 */
class ReservationStore {

    private var reservationId: String? = null

    fun storeReservation(reservationId: String) {
        this.reservationId = reservationId
    }

    fun getReservationId(): String? = reservationId
}
