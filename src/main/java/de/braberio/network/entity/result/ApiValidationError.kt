/*
 * Holds one validation problem as a key and its message, mapped from JSON by Moshi.
 */
package de.braberio.network.entity.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiValidationError(
  @Json(name = "key") val key: String,
  @Json(name = "message") val message: String,
)
