/*
 * One seat of the layout, with ten non-null fields mapped to snake_case JSON keys. The price is a
 * BigDecimal, which Moshi has no built-in adapter for, so the Moshi instance must provide one.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemoteVehicleLayoutSeat(
    @Json(name = "seat_id")
    val seatId: Int,
    @Json(name = "booked_from_current_reservation")
    val bookedFromCurrentReservation: Boolean,
    @Json(name = "price")
    val price: BigDecimal,
    @Json(name = "available")
    val available: Boolean,
    @Json(name = "category")
    val category: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "deck")
    val deck: Int,
    @Json(name = "row")
    val row: Int,
    @Json(name = "column")
    val column: Int,
    @Json(name = "is_empty_seat")
    val isEmptySeat: Boolean
)
