/*
 * One ride in a station timetable, as read from or written to JSON under snake_case keys; the
 * adapter requires every field except deviation, which may be null or absent.
 */
package de.braberio.network.entity.timetable

import de.braberio.network.entity.RemoteDateTime
import de.braberio.network.entity.ride.RemoteDeviation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTimetableRide(
    @Json(name = "ride_uuid") val rideUuid: String,
    @Json(name = "from_stop_uuid") val fromStopUuid: String,
    @Json(name = "to_stop_uuid") val toStopUuid: String,
    @Json(name = "is_cancelled") val isCancelled: Boolean,
    @Json(name = "line_code") val line: String,
    @Json(name = "direction") val direction: String,
    @Json(name = "planned") val plannedTime: RemoteDateTime,
    @Json(name = "deviation") val deviation: RemoteDeviation?,
    @Json(name = "stops") val stops: List<RemoteTimetableStop>
)
