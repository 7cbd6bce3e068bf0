/*
 * Builds the auto-cancelling notification that a booked trip departs soon, on the "Trip
 * Notifications" channel, with a tap opening the intent from getNotificationIntent; Factory fixes
 * its id from the order and trip.
 */
package de.braberio.orders.ui.departure

import android.content.Context
import androidx.core.app.NotificationCompat
import breakintent.GetBreakNotificationIntent
import com.bravatro.mobile.consumer.R

/** The reminder that a booked trip departs soon. */
class DepartureNotification(
    val id: Int,
    private val getNotificationIntent: GetBreakNotificationIntent
) {
    fun create(context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, "Trip Notifications")
            .setSmallIcon(R.drawable.ic_status_bar)
            .setContentTitle(context.getString(R.string.departure_notification_title))
            .setContentText(context.getString(R.string.departure_notification_text))
            .setContentIntent(getNotificationIntent())
            .setAutoCancel(true)

    class Factory(private val getNotificationIntent: GetBreakNotificationIntent) {

        // The id is the hash of "orderUid:tripUid": for "A" and "B" it is "A:B".hashCode() =
        // 64329, the same on every call.
        fun create(orderUid: String, tripUid: String) =
            DepartureNotification("$orderUid:$tripUid".hashCode(), getNotificationIntent)
    }
}
