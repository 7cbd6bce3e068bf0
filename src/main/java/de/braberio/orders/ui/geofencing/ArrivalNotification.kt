/*
 * Builds the auto-cancelling notification that the arrival or transfer station is near, naming the
 * station in its text; Factory derives the id, which is also the request code of the tap's
 * broadcast.
 */
package de.braberio.orders.ui.geofencing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.bravatro.mobile.consumer.R

/**
 * The notice that the trip's arrival (or transfer) station is near; a tap on it is tracked by
 * ArrivalNotificationInteractionReceiver.
 */
class ArrivalNotification(
    val id: Int,
    private val arrivalStationName: String,
    private val isTransfer: Boolean
) {
    fun create(context: Context): NotificationCompat.Builder {
        // With the id as request code each notification gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT updates an existing one with that code, and newer Android versions
        // require the mutability flag.
        val tap = PendingIntent.getBroadcast(
            context, id, Intent(context, ArrivalNotificationInteractionReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val text = if (isTransfer) R.string.arrival_notification_transfer_text else R.string.arrival_notification_text
        return NotificationCompat.Builder(context, "Trip Notifications")
            .setSmallIcon(R.drawable.ic_status_bar)
            .setContentTitle(context.getString(R.string.arrival_notification_title))
            .setContentText(context.getString(text, arrivalStationName))
            .setContentIntent(tap)
            .setAutoCancel(true)
    }

    class Factory {

        /**
         * isTransfer is part of the hashed string, so "A:B:true" and "A:B:false" give different
         * ids for the same order and trip.
         */
        fun create(orderUid: String, tripUid: String, arrivalStationName: String, isTransfer: Boolean) =
            ArrivalNotification("$orderUid:$tripUid:$isTransfer".hashCode(), arrivalStationName, isTransfer)
    }
}
