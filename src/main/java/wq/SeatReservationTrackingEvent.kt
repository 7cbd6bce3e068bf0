package wq

/** Sent when the user leaves the seat map having chosen their seats. */
class SeatReservationTrackingEvent {
    val name = "seat_reservation_done"
}
