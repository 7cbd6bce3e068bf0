package reservationinfo

import reservation.ReservationStore

/**
 * What the payment screens need to know of the reservation being paid. The backend offers no
 * pay-later reservations, so every one is paid now, and lets no payment method be saved. The
 * passengers and e-mail address of a reservation are known to the backend only.
 */
class ReservationInfoProvider(private val reservationStore: ReservationStore) {

    fun isPayLater(): Boolean = false

    fun hasReservation(): Boolean = reservationStore.reservation != null

    fun isSavingAllowed(): Boolean = false

    fun getPassengerCount(): Int? = null

    fun getReservationId(): String = reservationStore.reservation?.id.orEmpty()

    fun getEmail(): String? = null
}
