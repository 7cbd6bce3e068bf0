package cartstore

import de.braberio.network.entity.cart.RemoteCart

/** The cart being filled: the backend's latest answer for it, kept while the app runs. */
class CartStore {

    private var cart: RemoteCart? = null

    fun getCart(): RemoteCart? = cart

    fun saveCart(cart: RemoteCart) {
        this.cart = cart
    }

    fun clear() {
        cart = null
    }
}
