/*
 * Holds a ride's live state decoded by Moshi: ride, from-stop and to-stop uuids, a RideStatus and
 * the live stops, all required.
 */
package de.braberio.network.entity.ride

import b10.RideStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideLiveResponse(
    @Json(name = "ride_uuid")
    val rideUuid: String,
    @Json(name = "from_stop_uuid")
    val fromStopUuid: String,
    @Json(name = "to_stop_uuid")
    val toStopUuid: String,
    @Json(name = "status")
    val status: RideStatus,
    @Json(name = "stops")
    val stops: List<RemoteLiveStop>,
)
