package de.braberio.network.entity.result

import yi.Json
import yi.JsonClass

/**
 * Both fields are required; an absent key or a JSON null for either makes the adapter throw.
 */
@JsonClass(generateAdapter = true)
internal data class ApiValidationError(
  @Json(name = "key") val key: String,
  @Json(name = "message") val message: String,
)
