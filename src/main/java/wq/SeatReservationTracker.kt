package wq

import analytics.Analytics

/** Sends the seat reservation events to the app's analytics. */
class SeatReservationTracker(private val analytics: Analytics) {

    fun track(event: SeatReservationTrackingEvent) {
        analytics.trackEvent(event.name)
    }
}
