package cart

import cartstore.CartStore
import reservation.ReservationStore

/** Empties the cart: forgets the reservation that holds it and the cart kept for it. */
class ClearCart(private val reservationStore: ReservationStore, private val cartStore: CartStore) {
    operator fun invoke() {
        reservationStore.clear()
        cartStore.clear()
    }
}
