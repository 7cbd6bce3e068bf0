/*
 * Holds one paragraph's optional description, headline, list of icon images and link, each under
 * the JSON key of the same name.
 */
package de.braberio.network.entity.order.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteUspParagraph(
    @Json(name = "description") val description: String?,
    @Json(name = "headline") val headline: String?,
    @Json(name = "iconImage") val iconImage: List<RemoteBrandLogoAndImages>?,
    @Json(name = "link") val link: RemoteTicketDetailsUspLink?
)
