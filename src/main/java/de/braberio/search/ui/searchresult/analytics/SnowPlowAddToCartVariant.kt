/*
 * Two required strings, reservationId and origin, mapped by Moshi to JSON keys of the same names.
 */
package de.braberio.search.ui.searchresult.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnowPlowAddToCartVariant(
    @Json(name = "reservationId") val reservationId: String,
    @Json(name = "origin") val origin: String,
)
