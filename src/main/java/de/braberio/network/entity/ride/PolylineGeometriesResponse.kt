/*
 * Holds the required list of segment polylines read from the JSON key segments.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolylineGeometriesResponse(
    @Json(name = "segments") val segments: List<RemoteSegmentPolyline>
)
