/*
 * Browser details holding an accept header and a user agent string.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdyenBrowserInfo(
    @Json(name = "acceptHeader") val acceptHeader: String,
    @Json(name = "userAgent") val userAgent: String
)
