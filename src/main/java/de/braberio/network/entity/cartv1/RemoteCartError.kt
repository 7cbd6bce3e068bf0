/*
 * Nested cart error object; code and message are both required non-null strings.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCartError(
  @Json(name = "code") val code: String,
  @Json(name = "message") val message: String
)
