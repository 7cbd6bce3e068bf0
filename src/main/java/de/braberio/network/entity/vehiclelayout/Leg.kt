/*
 * Connects two points by string ids, fromId and toId, and both must be present in the JSON.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Leg(
    @Json(name = "fromId")
    val fromId: String,
    @Json(name = "toId")
    val toId: String
)
