/*
 * Holds one timetable call: a sequence number and its stop, both required when parsing.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTimetableCall(
    @Json(name = "sequence") val sequence: Int,
    @Json(name = "stop") val stop: RemoteTimetableStop,
)
