/*
 * JSON payload pairing an email with its consents, each written as an object keyed "uuid".
 */
package de.braberio.network.entity.consents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserConsentsRequestParams(
  @Json(name = "consents")
  val consents: List<ConsentParam>,

  @Json(name = "email")
  val email: String
)
