/*
 * Reservation entry linking a ride to a nested RemoteCartSeat, with the property rideUid mapped to
 * the JSON key "ride".
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCartSeatReservation(
    @Json(name = "legacyRide")                      val legacyRide: String,
    @Json(name = "ride")                            val rideUid: String,
    @Json(name = "seat")                            val seat: RemoteCartSeat
)
