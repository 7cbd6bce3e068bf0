/*
 * Pairs a string id with a string label; both are required and read from JSON keys of the same
 * names.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteProperty(
        @Json(name = "id") val id: String,
        @Json(name = "label") val label: String
)
