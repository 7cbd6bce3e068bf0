package domain

/** The bookings screens' store of the current booking. */
class BookingRepository
