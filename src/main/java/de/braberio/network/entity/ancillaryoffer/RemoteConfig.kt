/*
 * Moshi-generated JSON model that gives a free amount for one luggage type, read from the
 * free_amount field.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfig(
  @Json(name = "type") val type: RemoteConfigType,
  @Json(name = "free_amount") val freeAmount: Int
) {
  enum class RemoteConfigType { HAND_LUGGAGE, HOLD_LUGGAGE }
}
