package cart

import reservation.ReservationStore

/** Empties the cart: forgets the reservation that holds it. */
class ClearCart(private val reservationStore: ReservationStore) {
    operator fun invoke() = reservationStore.clear()
}
