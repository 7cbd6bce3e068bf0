/*
 * Holds one stop of a ride decoded by Moshi: departure, arrival and platform may be absent or
 * null, while sequence and station are required.
 */
package de.braberio.network.entity.ride

import de.braberio.network.entity.RemoteDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteStop(
    @Json(name = "departure")
    val departure: RemoteDateTime?,
    @Json(name = "arrival")
    val arrival: RemoteDateTime?,
    @Json(name = "platform")
    val platform: RemotePlatform?,
    @Json(name = "sequence")
    val sequence: Int,
    @Json(name = "station")
    val station: RemoteRideStation,
)
