package cartevents

import adjust.AdjustEventKeyProvider
import de.braberio.cart.data.entity.ExpiredCartItemData

/** Tracked when a cart expires, with the items it held. */
class ExpiredCartEvent(
    val items: List<ExpiredCartItemData>,
    val adjustEventKeyProvider: AdjustEventKeyProvider
) {
    override fun toString(): String = "cart_expired $items"
}
