/*
 * Holds one sort setting as a string under the JSON key order.
 */
package de.braberio.network.entity.explorationmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuerySortOrder(
    @Json(name = "order") val order: String
)
