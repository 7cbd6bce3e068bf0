/*
 * Schedules the cart's expiry alarm and reads its payload back. scheduleExpiration writes the
 * items as JSON into the broadcast intent, and getExpiredItems turns that string back into items
 * on the receiving side. Both use the one list adapter, so the JSON round-trips.
 */
package cartexpiration

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.braberio.cart.data.entity.ExpiredCartItemData
import de.braberio.cart.ui.expiration.ExpiredCartReceiver

/**
 * The cart's expiry: an alarm that sends ExpiredCartReceiver the cart's items (JSON, extra
 * "expired_cart_items_data") when the reservation runs out.
 */
class ExpiredCartManager(private val context: Context, moshi: Moshi) {

    private val adapter: JsonAdapter<List<ExpiredCartItemData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExpiredCartItemData::class.java))

    /**
     * A null string, or JSON that reads as null, gives an empty list.
     */
    fun getExpiredItems(data: String?): List<ExpiredCartItemData> =
        data?.let { adapter.fromJson(it) } ?: emptyList()

    fun scheduleExpiration(delayMillis: Long, items: List<ExpiredCartItemData>) {
        val intent = Intent(context, ExpiredCartReceiver::class.java)
            .putExtra("expired_cart_items_data", adapter.toJson(items))
        // Request code 0 with FLAG_UPDATE_CURRENT makes later calls reuse the same PendingIntent
        // and replace its extras. The alarm set then carries the newest items and replaces the
        // earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The delay counts from now on the wall clock, and the alarm wakes the device.
        context.getSystemService(AlarmManager::class.java)!!
            .set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pendingIntent)
    }
}
