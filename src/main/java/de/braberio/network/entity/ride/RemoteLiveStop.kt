/*
 * Describes one stop of a live ride: a required sequence number and stop UUID, with an optional
 * platform, arrival deviation and departure deviation.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteLiveStop(
  @Json(name = "stop_sequence") val sequence: Int,
  @Json(name = "stop_uuid") val stopUuid: String,
  @Json(name = "platform") val platform: RemotePlatform?,
  @Json(name = "arrival") val arrivalDeviation: RemoteDeviation?,
  @Json(name = "departure") val departureDeviation: RemoteDeviation?
)
