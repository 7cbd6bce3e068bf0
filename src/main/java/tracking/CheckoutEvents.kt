package tracking

/** The checkout's events. */
class CheckoutEvents

/** The reservation's events. */
class ReservationEvents
