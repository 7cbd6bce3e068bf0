/*
 * Holds one USP entry read from JSON; every field is nullable, so a key that is missing or set to
 * null gives null rather than an error.
 */
package de.braberio.network.entity.usps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class RemoteUsp(
  @Json(name = "description") val description: String?,
  @Json(name = "headline") val headline: String?,
  @Json(name = "icon") val icon: String?,
  @Json(name = "link") val link: RemoteUspLink?
)
