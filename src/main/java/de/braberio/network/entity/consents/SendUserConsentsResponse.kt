package de.braberio.network.entity.consents

import yi.Json
import yi.JsonClass

/**
 * Parsing fails when requestId is missing or null; unknown fields are skipped.
 */
@JsonClass(generateAdapter = true)
internal data class SendUserConsentsResponse(
  @Json(name = "requestId")
  val requestId: String
)
