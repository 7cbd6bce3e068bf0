/*
 * Holds a coordinate pair, mapping JSON keys "lat" and "lon" to non-null Double properties.
 */
package de.braberio.network.entity.trip.stationdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteLocation(
    @Json(name = "lat") val latitude: Double,
    @Json(name = "lon") val longitude: Double,
)
