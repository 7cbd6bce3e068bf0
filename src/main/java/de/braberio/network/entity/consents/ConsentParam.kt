/*
 * Wraps one consent identifier, which Moshi reads and writes under the JSON key "uuid".
 */
package de.braberio.network.entity.consents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentParam(
  @Json(name = "uuid")
  val uid: String
)
