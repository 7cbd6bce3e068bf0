/*
 * Pairs a ride string with the seat reserved on it, stored under the JSON keys ride and seat.
 */
package de.braberio.cart.data.entity.seatreservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LocalSeatRideParam(
    @Json(name = "ride")
    val ride: String,
    @Json(name = "seat")
    val seat: LocalSeatParam,
)
