package de.braberio.network.entity.consents

import yi.Json
import yi.JsonClass

/**
 * Both fields are required and non-null when parsing; extra JSON fields are ignored.
 */
@JsonClass(generateAdapter = true)
internal data class UserConsentsRequestParams(
  @Json(name = "consents")
  val consents: List<ConsentParam>,

  @Json(name = "email")
  val email: String
)
