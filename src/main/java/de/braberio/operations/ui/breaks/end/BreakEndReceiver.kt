/*
 * Receives a broadcast and dismisses notification 1102 through the injected notification manager.
 */
package de.braberio.operations.ui.breaks.end

import android.content.Context
import android.content.Intent
import injection.InjectingBroadcastReceiver
import javax.inject.Inject
import notification.NotificationManager

class BreakEndReceiver : InjectingBroadcastReceiver() {

    @Inject
    lateinit var notificationManager: NotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        // The base receiver runs before the lateinit field is read.
        super.onReceive(context, intent)
        notificationManager.cancelNotification(1102)
    }

    companion object {

        const val REQUEST_CODE = 0
    }
}
