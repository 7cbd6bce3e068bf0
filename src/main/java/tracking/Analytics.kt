package tracking

/** Sends the de.braberio screens' events to the app's analytics. */
class Analytics(private val analytics: analytics.Analytics) {

    fun track(event: TrackingEvent) {
        analytics.trackEvent(event.name)
    }
}
