/*
 * Bundles a filter, a limit and a sort, all three required, into one query object.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Query(
    @Json(name = "filter")
    val filter: Filter,
    @Json(name = "limit")
    val limit: Limit,
    @Json(name = "sort")
    val sort: Sort
)
