/*
 * Holds the one required vehicle label of a query filter, read and written by FilterJsonAdapter.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "vehicleLabel")
    val vehicleLabel: String
)
