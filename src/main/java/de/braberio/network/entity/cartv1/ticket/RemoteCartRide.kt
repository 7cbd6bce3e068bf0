/*
 * Holds one ride as decoded from JSON: an id, a numeric legacy id and optional start and
 * destination stations.
 */
package de.braberio.network.entity.cartv1.ticket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCartRide(
  @Json(name = "destination") val destination: RemoteCartStation?,
  @Json(name = "id") val id: String,
  @Json(name = "legacyId") val legacyId: Int,
  @Json(name = "start") val start: RemoteCartStation?,
)
