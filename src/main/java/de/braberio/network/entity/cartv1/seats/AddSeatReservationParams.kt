/*
 * Request body that wraps a list of seat reservations under the JSON key "reservations",
 * serialized by Moshi.
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddSeatReservationParams(
    @Json(name = "reservations")              val reservations: List<SeatReservationParams>
)
