package events

/** An order search that found nothing or failed. */
class SearchErrorEvent : tracking.TrackingEvent("find_booking_error")
