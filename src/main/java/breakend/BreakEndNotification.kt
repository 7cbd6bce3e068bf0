/*
 * Builds the break-ending notice on the "Trip Notifications" channel without posting it. A tap
 * opens the app through GetBreakNotificationIntent and dismisses the notice. ID is the fixed
 * notification id kept beside it.
 */
package breakend

import android.content.Context
import androidx.core.app.NotificationCompat
import breakintent.GetBreakNotificationIntent
import com.bravatro.mobile.consumer.R

/** The notice that the ride's break is about to end. */
class BreakEndNotification(private val getBreakNotificationIntent: GetBreakNotificationIntent) {

    fun create(context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, "Trip Notifications")
            .setSmallIcon(R.drawable.ic_status_bar)
            .setContentTitle(context.getString(R.string.break_end_notification_title))
            .setContentText(context.getString(R.string.break_end_notification_text))
            .setContentIntent(getBreakNotificationIntent())
            .setAutoCancel(true)

    companion object {
        const val ID = 1102
    }
}
