/*
 * Builds the ongoing break notice for one RemainingBreak.Success on the "Trip Notifications"
 * channel. Minutes come from the seconds fixed at construction, so a newer count needs a new
 * instance. Being ongoing, the notice cannot be swiped away, and a tap opens the app.
 */
package breaknotification

import android.content.Context
import androidx.core.app.NotificationCompat
import breakintent.GetBreakNotificationIntent
import breakstatus.RemainingBreak
import com.bravatro.mobile.consumer.R

/** The notice shown while the ride's break lasts, with the minutes left. */
class OngoingBreakNotification(
    private val remainingBreak: RemainingBreak.Success,
    private val getBreakNotificationIntent: GetBreakNotificationIntent
) {
    fun create(context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, "Trip Notifications")
            .setSmallIcon(R.drawable.ic_status_bar)
            .setContentTitle(context.getString(R.string.break_ongoing_notification_title))
            .setContentText(context.getString(R.string.break_ongoing_notification_text, remainingBreak.remainingSeconds / 60))
            .setContentIntent(getBreakNotificationIntent())
            .setOngoing(true)
}
