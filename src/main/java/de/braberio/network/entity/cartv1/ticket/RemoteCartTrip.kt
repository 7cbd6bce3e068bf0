/*
 * Holds one trip as decoded from JSON: arrival and departure as strings, a string legacy id, a
 * type, optional stations and an optional list of rides.
 */
package de.braberio.network.entity.cartv1.ticket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCartTrip(
  @Json(name = "arrival") val arrival: String,
  @Json(name = "departure") val departure: String,
  @Json(name = "destination") val destination: RemoteCartStation?,
  @Json(name = "id") val id: String,
  @Json(name = "legacyId") val legacyId: String,
  @Json(name = "rides") val rides: List<RemoteCartRide>?,
  @Json(name = "start") val start: RemoteCartStation?,
  @Json(name = "type") val type: String,
)
