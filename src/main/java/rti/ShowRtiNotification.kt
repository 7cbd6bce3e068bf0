/*
 * Posts a status-bar notice on the "Trip Notifications" channel saying a ride of the trip was
 * cancelled; tapping it opens the intent from GetBreakNotificationIntent, and auto-cancel
 * dismisses the notice.
 */
package rti

import android.content.Context
import androidx.core.app.NotificationCompat
import breakintent.GetBreakNotificationIntent
import com.bravatro.mobile.consumer.R
import de.braberio.connections.data.rti.entity.ParcelableTripMetadata
import notification.NotificationManager

/** Tells the user that a ride of the trip was cancelled; one notice per trip. */
class ShowRtiNotification(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val getNotificationIntent: GetBreakNotificationIntent
) {
    operator fun invoke(metadata: ParcelableTripMetadata) {
        // The metadata's hash code serves as the notice id, so equal trip metadata always yields
        // the same id.
        notificationManager.post(
            metadata.hashCode(),
            NotificationCompat.Builder(context, "Trip Notifications")
                .setSmallIcon(R.drawable.ic_status_bar)
                .setContentTitle(context.getString(R.string.rti_notification_title))
                .setContentText(context.getString(R.string.rti_notification_cancelled_text))
                .setContentIntent(getNotificationIntent())
                .setAutoCancel(true)
        )
    }
}
