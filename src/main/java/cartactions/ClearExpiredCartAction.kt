package cartactions

import cart.ClearCart

/** Drops the expired cart, so that the next search starts with an empty one. */
class ClearExpiredCartAction(private val clearCart: ClearCart) {

    operator fun invoke() {
        clearCart()
    }
}
