/*
 * Holds an expired cart item: origin, destination and departure date as strings, plus passenger
 * and reserved seat counts, under JSON keys of the same names.
 */
package de.braberio.cart.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpiredCartItemData(
    @param:Json(name = "origin")
    val origin: String,
    @param:Json(name = "destination")
    val destination: String,
    @param:Json(name = "departureDate")
    val departureDate: String,
    @param:Json(name = "passengerCount")
    val passengerCount: Int,
    @param:Json(name = "reservedSeats")
    val reservedSeats: Int,
)
