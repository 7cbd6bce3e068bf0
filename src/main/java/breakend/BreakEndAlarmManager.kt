/*
 * Sets and cancels a wall-clock alarm that broadcasts to BreakEndReceiver when a break ends. Both
 * methods build an equal PendingIntent (same request code, receiver and flags), so cancel removes
 * what set scheduled, and a second set replaces the first.
 */
package breakend

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import de.braberio.operations.ui.breaks.end.BreakEndReceiver

/** The alarm at the end of a ride's break, which has BreakEndReceiver remove the break notice. */
class BreakEndAlarmManager(private val context: Context) {

    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    private fun pendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, BreakEndReceiver.REQUEST_CODE, Intent(context, BreakEndReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    fun set(remainingSeconds: Long) {
        // Seconds become milliseconds from now, so 90 fires 90000 ms later, waking the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + remainingSeconds * 1000, pendingIntent())
    }

    fun cancel() {
        alarmManager.cancel(pendingIntent())
    }
}
