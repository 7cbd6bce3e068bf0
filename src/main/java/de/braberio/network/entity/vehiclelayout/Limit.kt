/*
 * Wraps a required vehicles value, which is kept as a string and not as a number.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Limit(
    @Json(name = "vehicles")
    val vehicles: String
)
