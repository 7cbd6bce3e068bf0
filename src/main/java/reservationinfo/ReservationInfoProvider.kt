package reservationinfo

import data.PassengerStore
import reservation.ReservationStore

/**
 * What the payment screens need to know of the reservation being paid. The backend offers no
 * pay-later reservations, so every one is paid now, and lets no payment method be saved. The
 * passengers and contact e-mail address are those the checkout's passenger store holds.
 */
class ReservationInfoProvider(private val reservationStore: ReservationStore, private val passengerStore: PassengerStore) {

    fun isPayLater(): Boolean = false

    fun hasReservation(): Boolean = reservationStore.reservation != null

    fun isSavingAllowed(): Boolean = false

    fun getPassengerCount(): Int? = passengerStore.passengers.size

    fun getReservationId(): String = reservationStore.reservation?.id.orEmpty()

    fun getEmail(): String? = passengerStore.email
}
