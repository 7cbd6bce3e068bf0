/*
 * Receives each cart that CartUpdates broadcasts after CartHolder reloads it.
 */
package cartstate

import cartmodel.Cart

interface CartListener {
    fun onCartChanged(cart: Cart)

    fun unregisterCartListener()
}
