package de.braberio.cart.data.entity.seatreservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a local seat
 *
 * @property label label of a seat
 * @property vehicleLabel label of a vehicle it belongs to
 */
@JsonClass(generateAdapter = true)
internal data class LocalSeatParam(
    @Json(name = "label")
    val label: String,
    @Json(name = "vehicleLabel")
    val vehicleLabel: String
)
