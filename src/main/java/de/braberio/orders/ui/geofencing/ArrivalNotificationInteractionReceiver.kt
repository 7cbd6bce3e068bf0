/*
 * Tracks an analytics event on every broadcast it receives, without looking at the intent's action
 * or extras.
 */
package de.braberio.orders.ui.geofencing

import analytics.Analytics
import android.content.Context
import android.content.Intent
import events.ArrivalNotificationInteractionEvent
import injection.InjectingBroadcastReceiver
import javax.inject.Inject

class ArrivalNotificationInteractionReceiver : InjectingBroadcastReceiver() {

    companion object {
        const val defaultFlags = 0
    }

    @Inject
    lateinit var analytics: Analytics

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        analytics.track(ArrivalNotificationInteractionEvent())
    }
}
