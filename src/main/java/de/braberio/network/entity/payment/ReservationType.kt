package de.braberio.network.entity.payment

/**
 * What a payment request pays for; the request params default to BOOKING.
 */
enum class ReservationType {
    BOOKING,
}
