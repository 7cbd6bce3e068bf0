/*
 * Holds a ride's vehicle position together with the next stop and vehicle type, with @Json mapping
 * the snake_case keys to these properties.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.RemoteCoordinates

@JsonClass(generateAdapter = true)
data class RideTrackingResponse(
  @Json(name = "ride_uuid") val rideUuid: String,
  @Json(name = "coordinates") val coordinates: RemoteCoordinates,
  @Json(name = "to_stop_uuid") val toStopUuid: String,
  @Json(name = "vehicle_type") val vehicleType: String,
)
