package de.braberio.network.entity.vehiclelayout

import zd.Json
import zd.JsonClass

/**
 * vehicles is kept as a string; nothing here parses it as a number.
 */
@JsonClass(generateAdapter = true)
data class Limit(
    @Json(name = "vehicles")
    val vehicles: String
)
