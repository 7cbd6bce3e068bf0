package breakintent

import android.app.PendingIntent
import android.content.Context

/** What a tap on a trip notification opens: the app, at its launcher screen. */
class GetBreakNotificationIntent(private val context: Context) {

    operator fun invoke(): PendingIntent = PendingIntent.getActivity(
        context, 0, context.packageManager.getLaunchIntentForPackage(context.packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
