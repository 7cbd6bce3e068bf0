/*
 * Wraps the list of trips read from the JSON key trips.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassengerResponse(
    @Json(name = "trips") val trips: List<RemotePassengerTrip>,
)
