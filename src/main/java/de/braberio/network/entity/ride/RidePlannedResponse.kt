/*
 * Holds a planned ride decoded by Moshi; the JSON key destination_stop_name fills lineLastStop,
 * and each stop is a RemoteStop.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidePlannedResponse(
    @Json(name = "ride_uuid")
    val rideUuid: String,
    @Json(name = "line_code")
    val lineCode: String,
    @Json(name = "destination_stop_name")
    val lineLastStop: String,
    @Json(name = "stops")
    val stops: List<RemoteStop>,
)
