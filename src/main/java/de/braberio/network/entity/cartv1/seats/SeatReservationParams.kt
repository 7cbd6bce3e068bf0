/*
 * Reservation for one ticket: a required ticket string and the list of SeatParams that belong to
 * it.
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeatReservationParams(
    @Json(name = "seats")                           val seats: List<SeatParams>,
    @Json(name = "ticket")                          val ticket: String
)
