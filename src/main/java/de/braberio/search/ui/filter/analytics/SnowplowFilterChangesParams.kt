/*
 * Moshi JSON payload carrying one required integer under the key visibleResults.
 */
package de.braberio.search.ui.filter.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnowplowFilterChangesParams(

    @Json(name = "visibleResults") val visibleResults: Int

)
