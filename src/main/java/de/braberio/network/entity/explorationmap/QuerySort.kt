/*
 * Holds one sort setting, stored under the JSON key search_volume.
 */
package de.braberio.network.entity.explorationmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuerySort(
    @Json(name = "search_volume") val searchVolumeSortOrder: QuerySortOrder
)
