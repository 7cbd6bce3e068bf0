/*
 * One seat inside a SeatReservationParams list: a seat label, a vehicle label and a ride id, the
 * last keyed "ride" in JSON.
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeatParams(
    @Json(name = "seatLabel")                       val seatLabel: String,
    @Json(name = "vehicleLabel")                    val vehicleLabel: String,
    @Json(name = "ride")                            val rideUid: String
)
