/*
 * A RecyclerView that builds its own CartItemAdapter when constructed and passes cart item lists
 * to it.
 */
package de.braberio.cart.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import cartview.CartItem
import cartview.CartItemAdapter

class CartItemRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val adapter = CartItemAdapter()

    init {
        setAdapter(adapter)
    }

    /**
     * Hands the whole list to the adapter, which decides how the rows are replaced.
     */
    fun setCartItems(cartItems: List<CartItem>) {
        adapter.setItems(cartItems)
    }
}
