/*
 * Holds a USP link's text and url, both nullable when absent.
 */
package de.braberio.network.entity.usps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class RemoteUspLink(
  @Json(name = "text") val text: String?,
  @Json(name = "url") val url: String?
)
