package events

/** Tracked when a departure reminder is shown. */
class DepartureNotificationShownEvent {
    override fun toString(): String = "departure_notification_shown"
}

/** Tracked when an arrival notice (the trip's arrival station is near) is shown. */
class ArrivalNotificationShownEvent {
    override fun toString(): String = "arrival_notification_shown"
}

/** Tracked when the user taps an arrival notice. */
class ArrivalNotificationInteractionEvent {
    override fun toString(): String = "arrival_notification_tapped"
}
