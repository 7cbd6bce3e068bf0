/*
 * Two required flags for search alternatives, read from and written to snake_case JSON keys.
 */
package de.braberio.search.ui.searchresult.noresult

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAlternativesParams(
    @Json(name = "available_nearby_cities") val availableNearbyCities: Boolean,
    @Json(name = "next_available_date") val nextAvailableDate: Boolean,
)
