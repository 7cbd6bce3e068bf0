package de.braberio.network.entity.timetable

import yi.Json
import yi.JsonClass

/**
 * rides is required. An empty list is valid.
 */
@JsonClass(generateAdapter = true)
data class StationTimetableResponse(
    @Json(name = "rides") val rides: List<RemoteTimetableRide>
)
