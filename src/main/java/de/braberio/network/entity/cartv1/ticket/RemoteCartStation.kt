/*
 * Holds one station as decoded from JSON, with country code, id, numeric legacy id and name all
 * required.
 */
package de.braberio.network.entity.cartv1.ticket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCartStation(
  @Json(name = "countryCode") val countryCode: String,
  @Json(name = "id") val id: String,
  @Json(name = "legacyId") val legacyId: Int,
  @Json(name = "name") val name: String,
)
