package de.braberio.network.entity.timetable

import yi.Json
import yi.JsonClass

/**
 * Both uuid and name are required and must be non-null.
 */
@JsonClass(generateAdapter = true)
data class RemoteTimetableStop(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "name") val name: String
)
