/*
 * Holds a ride's status between two stops, decoded from JSON whose snake_case keys the @Json
 * annotations map onto these properties.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import b10.RideStatus

@JsonClass(generateAdapter = true)
data class RideStatusResponse(
  @Json(name = "ride_uuid") val rideUuid: String,
  @Json(name = "from_stop_uuid") val fromStopUuid: String,
  @Json(name = "to_stop_uuid") val toStopUuid: String,
  @Json(name = "status") val status: RideStatus,
)
