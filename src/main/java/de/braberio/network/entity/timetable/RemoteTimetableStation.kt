/*
 * Holds the timezone string of a station, which is required when parsing.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTimetableStation(
    @Json(name = "timezone") val timezone: String,
)
