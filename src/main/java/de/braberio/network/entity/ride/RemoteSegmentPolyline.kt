/*
 * Holds one segment's polyline string and its integer segment_sequence; both are required in JSON.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSegmentPolyline(
    @Json(name = "polyline") val polyline: String,
    @Json(name = "segment_sequence") val segmentSequence: Int
)
