/*
 * Turns a geofence entry into an arrival notification. It acts only on the add-geofence action
 * with an error-free enter transition and the required order, trip and station extras. A coroutine
 * on the IO dispatcher then asks the geofencing repository whether to show it, shows it, tracks it
 * and calls dismissNotification with the same ids and transfer flag. goAsync holds the broadcast
 * open until finish.
 */
package de.braberio.orders.ui.geofencing

import analytics.Analytics
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import dismissal.DismissGeofencingNotification
import events.ArrivalNotificationShownEvent
import injection.InjectingBroadcastReceiver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notification.NotificationManager
import repository.GeofencingNotificationRepository

class ArrivalNotificationReceiver : InjectingBroadcastReceiver() {

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var analytics: Analytics

    /**
     * Both this field and the next are injected as the same type, and each is used only through
     * its repository.
     */
    @Inject
    lateinit var shouldShowGeofencingNotification: DismissGeofencingNotification

    @Inject
    lateinit var dismissGeofencingNotification: DismissGeofencingNotification

    @Inject
    lateinit var notificationFactory: ArrivalNotification.Factory

    /**
     * Dispatcher and Scope
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var appCoroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action == "AddGeofence.action.ACTION_ADD_GEOFENCING_EVENT") {
            // An intent that yields no geofencing event ends the broadcast without any work.
            val event = GeofencingEvent.fromIntent(intent) ?: return
            // An error code of -1 means the event carries no error
            if (event.errorCode == -1 &&
                event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
            ) {
                val orderUid = intent.getStringExtra("order_uid") ?: return
                val tripUid = intent.getStringExtra("trip_uid") ?: return
                // A missing order id, trip id or station name stops processing even after a valid
                // enter transition.
                val arrivalStationName = intent.getStringExtra("trip_arrival_station_name") ?: return
                // A missing transfer flag counts as false, and the flag is passed to the check,
                // the factory and the dismissal call.
                val isTransfer = intent.getBooleanExtra("is_transfer", false)

                // goAsync is called only after all extras are read, so early returns never leave a
                // pending result unfinished.
                val pendingResult = goAsync()
                appCoroutineScope.launch(ioDispatcher) {
                    val shouldShow = (shouldShowGeofencingNotification.repository as GeofencingNotificationRepository).shouldShowNotification(orderUid, tripUid, isTransfer)
                    if (shouldShow) {
                        val notification = notificationFactory.create(orderUid, tripUid, arrivalStationName, isTransfer)
                        notificationManager.show(notification)
                        // Here the event is tracked before dismissNotification, which is the
                        // reverse of the departure receiver's order.
                        analytics.track(ArrivalNotificationShownEvent())

                        (dismissGeofencingNotification.repository as GeofencingNotificationRepository).dismissNotification(orderUid, tripUid, isTransfer)
                    }
                    // finish runs on both the shown and the skipped path.
                    pendingResult.finish()
                }
            }
        }
    }
}
