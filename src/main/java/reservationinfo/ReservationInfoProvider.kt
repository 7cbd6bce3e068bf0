package reservationinfo

/**
 * What the payment screens need to know of the reservation being paid. The backend offers no
 * pay-later reservations, so every one is paid now.
 */
class ReservationInfoProvider {

    fun isPayLater(): Boolean = false
}
