package events

/** An order search that found a booking. */
class SearchSuccessEvent : tracking.TrackingEvent("find_booking_success")
