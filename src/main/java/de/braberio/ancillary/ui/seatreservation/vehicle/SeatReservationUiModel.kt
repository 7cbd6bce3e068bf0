package de.braberio.ancillary.ui.seatreservation.vehicle

/** A seat choice to confirm: the seats and what they cost. */
data class SeatReservationUiModel(val title: String, val description: String)
