package de.braberio.cart.data.entity.seatreservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents local reservation data
 *
 * @property seats list of reserved seats
 * @property ticketId identifier of ticket for which the seats are being reserved
 */
@JsonClass(generateAdapter = true)
internal data class LocalSeatReservationParam(
    @Json(name = "id")
    val id: String,
    @Json(name = "seats")
    val seats: List<LocalSeatRideParam>,
    @Json(name = "ticketId")
    val ticketId: String
)
