/*
 * Pairs an arrival time and a departure time with a duration and a station name. All four are
 * non-null, so a JSON object lacking any of them cannot be read.
 */
package de.braberio.network.entity.search

import de.braberio.network.entity.RemoteDateTime
import de.braberio.network.entity.RemoteDuration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteInterconnectionTransfer(
    @Json(name = "arrival")
    val arrival: RemoteDateTime,
    @Json(name = "departure")
    val departure: RemoteDateTime,
    @Json(name = "duration")
    val duration: RemoteDuration,
    @Json(name = "station_name")
    val stationName: String,
)
