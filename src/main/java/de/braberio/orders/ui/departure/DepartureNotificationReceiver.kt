/*
 * Shows a departure notification when a broadcast asks for one. The order and trip ids come from
 * the intent extras. A coroutine on the injected IO dispatcher then asks the departure repository
 * whether to show it, builds and shows the notification, calls dismissNotification on the
 * repository and tracks an analytics event. goAsync keeps the broadcast pending until that
 * coroutine calls finish.
 */
package de.braberio.orders.ui.departure

import analytics.Analytics
import android.content.Context
import android.content.Intent
import checker.NotificationChecker
import events.DepartureNotificationShownEvent
import handler.NotificationHandler
import injection.InjectingBroadcastReceiver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notification.NotificationManager
import repository.DepartureNotificationRepository

class DepartureNotificationReceiver : InjectingBroadcastReceiver() {

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var dismissDepartureNotification: NotificationHandler

    @Inject
    lateinit var shouldShowDepartureNotification: NotificationChecker

    @Inject
    lateinit var notificationFactory: DepartureNotification.Factory

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var appCoroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action == "ProcessTripImpl.action.ACTION_REGISTER_DEPARTURE_NOTIFICATION_EVENT") {
            // If either id extra is missing, the receiver returns before goAsync, so nothing is
            // shown and no async work starts.
            val orderUid = intent.getStringExtra("order_uid") ?: return
            val tripUid = intent.getStringExtra("trip_uid") ?: return

            val pendingResult = goAsync()
            appCoroutineScope.launch(ioDispatcher) {
                // The checker's repository is cast to DepartureNotificationRepository, and the
                // cast throws if it holds any other type.
                val shouldShow = (shouldShowDepartureNotification.repository as DepartureNotificationRepository).shouldShowNotification(orderUid, tripUid)
                if (shouldShow) {
                    val notification = notificationFactory.create(orderUid, tripUid)
                    notificationManager.show(notification)

                    (dismissDepartureNotification.repository as DepartureNotificationRepository).dismissNotification(orderUid, tripUid)
                    analytics.track(DepartureNotificationShownEvent())
                }
                // finish is called whether or not a notification was shown, and it releases the
                // broadcast held open by goAsync.
                pendingResult.finish()
            }
        }
    }
}
