package cartactions

import cartstore.CartStore

/** Drops the expired cart, so that the next search starts with an empty one. */
class ClearExpiredCartAction(private val cartStore: CartStore) {

    operator fun invoke() {
        cartStore.clear()
    }
}
