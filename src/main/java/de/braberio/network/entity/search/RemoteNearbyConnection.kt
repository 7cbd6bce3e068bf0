/*
 * Links two RemoteNearbyCity values, read from "from" and "to", with an integer taken from
 * "search_result". All three are required.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteNearbyConnection(
    @Json(name = "from")
    val from: RemoteNearbyCity,
    @Json(name = "to")
    val to: RemoteNearbyCity,
    @Json(name = "search_result")
    val searchResult: Int,
)
