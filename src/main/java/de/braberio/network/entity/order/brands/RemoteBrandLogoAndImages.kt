package de.braberio.network.entity.order.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An image of a brand; the url may be absent.
 */
@JsonClass(generateAdapter = true)
data class RemoteBrandLogoAndImages(
    @Json(name = "url") val url: String?
)
