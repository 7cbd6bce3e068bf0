package tracking

/** An analytics event by name. */
open class TrackingEvent(val name: String)
