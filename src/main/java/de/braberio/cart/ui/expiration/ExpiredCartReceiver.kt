/*
 * Handles a broadcast carrying serialized expired cart items. If a payment id is stored and a cart
 * still exists, it schedules the same items to expire again after a grace period. Otherwise it
 * tracks an expiry event and clears the expired cart.
 */
package de.braberio.cart.ui.expiration

import adjust.AdjustEventKeyProvider
import analytics.Analytics
import android.content.Context
import android.content.Intent
import cartactions.ClearExpiredCartAction
import cartevents.ExpiredCartEvent
import cartexpiration.ExpiredCartManager
import cartstore.CartStore
import injection.InjectingBroadcastReceiver
import payment.PaymentIdPreference
import java.time.Duration

class ExpiredCartReceiver : InjectingBroadcastReceiver() {

  lateinit var paymentIdPreference: PaymentIdPreference
  lateinit var cartStore: CartStore
  lateinit var expiredCartManager: ExpiredCartManager
  lateinit var clearExpiredCart: ClearExpiredCartAction
  lateinit var analytics: Analytics
  lateinit var adjustEventKeyProvider: AdjustEventKeyProvider

  override fun onReceive(context: Context, intent: Intent) {
    super.onReceive(context, intent)
    val receivedExpiredCartItems =
      expiredCartManager.getExpiredItems(intent.getStringExtra("expired_cart_items_data"))

    // A pending payment with an existing cart delays clearing. If both conditions still hold when
    // the next broadcast arrives, it is delayed by another two minutes.
    if (paymentIdPreference.hasPaymentId() && cartStore.getCart() != null) {
      val gracePeriod = Duration.ofMinutes(2)
      // The delay is 120000 ms, and the items decoded from this intent are handed on unchanged.
      expiredCartManager.scheduleExpiration(
        gracePeriod.toMillis(),
        receivedExpiredCartItems
      )
      return
    }

    // The event is tracked before the cart is cleared, so analytics records the items as they were
    // received.
    analytics.track(ExpiredCartEvent(receivedExpiredCartItems, adjustEventKeyProvider))
    clearExpiredCart.invoke()
  }
}
