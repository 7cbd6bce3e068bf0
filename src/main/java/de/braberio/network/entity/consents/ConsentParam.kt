package de.braberio.network.entity.consents

import yi.Json
import yi.JsonClass

/**
 * Serialized as "uuid"; the generated adapter rejects a missing or null value.
 */
@JsonClass(generateAdapter = true)
internal data class ConsentParam(
  @Json(name = "uuid")
  val uid: String
)
