/*
 * Moshi-parsed reply whose only field is the JSON string "requestId".
 */
package de.braberio.network.entity.consents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendUserConsentsResponse(
  @Json(name = "requestId")
  val requestId: String
)
