package cartstore

import cartmodel.Cart

/** The cart last loaded, as the checkout reads it; null before the first load. */
class CartProvider(private val cartStore: CartStore) {
    fun getCart(): Cart? = cartStore.getCart()?.let(Cart::from)
}
