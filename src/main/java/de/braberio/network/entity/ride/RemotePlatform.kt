package de.braberio.network.entity.ride

import yi.Json
import yi.JsonClass

/**
 * Both platforms are optional; an empty object gives two nulls.
 */
@JsonClass(generateAdapter = true)
internal data class RemotePlatform(
  @Json(name = "arrival") val arrival: String?,
  @Json(name = "departure") val departure: String?
)
