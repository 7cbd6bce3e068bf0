/*
 * Holds one search trip: its two endpoint stations and its ticket and link lists, all non-null.
 * RemoteSearchTripJsonAdapter reads and writes it.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSearchTrip(
    @Json(name = "from") val from: RemoteSearchTripStation,
    @Json(name = "to") val to: RemoteSearchTripStation,
    @Json(name = "items") val items: List<RemoteTicket>,
    @Json(name = "links") val links: List<RemoteLink>
)
