package de.braberio.network.entity.vehiclelayout

import zd.Json
import zd.JsonClass

/**
 * Read and written by FilterJsonAdapter; vehicleLabel must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "vehicleLabel")
    val vehicleLabel: String
)
