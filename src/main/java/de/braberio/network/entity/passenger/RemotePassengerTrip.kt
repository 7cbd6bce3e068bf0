/*
 * Holds one trip as read from JSON: its uid, its origin and destination, its departure time and
 * its passengers. Each property is mapped to the key in its @Json annotation.
 */
package de.braberio.network.entity.passenger

import de.braberio.network.entity.RemoteDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemotePassengerTrip(
        @Json(name = "real_trip_uid") val tripUid: String,
        @Json(name = "from") val from: RemotePassengerDestination,
        @Json(name = "to") val to: RemotePassengerDestination,
        @Json(name = "departure") val departure: RemoteDateTime,
        @Json(name = "passengers") val passengers: List<RemotePassenger>
)
