package de.braberio.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A point in time as the API sends it: epoch seconds under "timestamp" and the zone id under "tz".
 */
@JsonClass(generateAdapter = true)
data class RemoteDateTime(
    @Json(name = "timestamp") val epochSecond: Long,
    @Json(name = "tz") val tz: String,
)
