/*
 * Moshi-serialized seat map parameters: companion strings, a leg, passengers without seats, and an
 * optional query that defaults to null.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeatMapParams(
    @Json(name = "companions") val companions: List<String>,
    @Json(name = "leg") val leg: Leg,
    @Json(name = "passengersWithoutSeats") val passengersWithoutSeats: List<PassengersWithoutSeat>,
    @Json(name = "query") val query: Query? = null
)
