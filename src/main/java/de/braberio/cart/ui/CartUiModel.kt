package de.braberio.cart.ui

import androidx.databinding.ObservableField
import cartstore.CartProvider
import de.braberio.network.entity.cart.RemoteCartItem

/** The cart's trips as the checkout lists them. */
class CartUiModel(private val cartProvider: CartProvider) {
    val items = ObservableField<List<RemoteCartItem>>(emptyList())

    fun refresh() {
        cartProvider.getCart()?.let { items.set(it.items) }
    }
}
