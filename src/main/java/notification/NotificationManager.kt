/*
 * Looks up the system notification service once and posts each trip notification under an id,
 * after the notification builds its own NotificationCompat.Builder from the context. Posting again
 * under an id that is still shown replaces that notification, and cancelNotification removes it.
 */
package notification

import android.content.Context
import androidx.core.app.NotificationCompat
import breakend.BreakEndNotification
import de.braberio.orders.ui.departure.DepartureNotification
import de.braberio.orders.ui.geofencing.ArrivalNotification

/** Posts and removes the app's trip notifications (channel "Trip Notifications"). */
class NotificationManager(private val context: Context) {

    private val manager = context.getSystemService(android.app.NotificationManager::class.java)!!

    fun cancelNotification(id: Int) {
        manager.cancel(id)
    }

    fun show(notification: DepartureNotification) {
        post(notification.id, notification.create(context))
    }

    fun show(notification: ArrivalNotification) {
        post(notification.id, notification.create(context))
    }

    fun postNotification(notification: BreakEndNotification) {
        // Uses the fixed BreakEndNotification.ID, so a newer break-end notification replaces the
        // one still shown.
        post(BreakEndNotification.ID, notification.create(context))
    }

    fun post(id: Int, builder: NotificationCompat.Builder) {
        manager.notify(id, builder.build())
    }
}
