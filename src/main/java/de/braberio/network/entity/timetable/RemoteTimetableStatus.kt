/*
 * Pairs a required scheduled timestamp string with an optional deviation.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTimetableStatus(
    @Json(name = "deviation") val deviation: RemoteTimetableDeviation?,
    @Json(name = "scheduled_timestamp") val scheduled: String,
)
