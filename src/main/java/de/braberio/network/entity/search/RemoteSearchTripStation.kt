/*
 * Describes the station at one end of a trip. id, uuid, name, fullAddress and location are
 * required, and warning may be null; RemoteSearchTripStationJsonAdapter converts it.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.RemoteCoordinates

@JsonClass(generateAdapter = true)
data class RemoteSearchTripStation(
    @Json(name = "id") val id: Long,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "name") val name: String,
    @Json(name = "full_address") val fullAddress: String,
    @Json(name = "location") val location: RemoteCoordinates,
    @Json(name = "warning") val warning: String?
)
