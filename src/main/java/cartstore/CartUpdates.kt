package cartstore

import cartmodel.Cart
import cartstate.CartListener
import java.util.concurrent.CopyOnWriteArraySet

/** Tells the screens showing the cart that a new one arrived. */
class CartUpdates {
    private val listeners = CopyOnWriteArraySet<CartListener>()

    fun addListener(listener: CartListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CartListener) {
        listeners.remove(listener)
    }

    fun notifyCartChanged(cart: Cart) {
        listeners.forEach { it.onCartChanged(cart) }
    }
}
