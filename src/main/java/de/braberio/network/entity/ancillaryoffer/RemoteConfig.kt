package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ancillary.AncillaryType

/**
 * Maps the JSON fields type and free_amount; Moshi generates the adapter.
 */
@JsonClass(generateAdapter = true)
data class RemoteConfig(
  @Json(name = "type") val type: AncillaryType,
  @Json(name = "free_amount") val freeAmount: Int
)
