/*
 * Seat model with availability, category, a grid position as row and col, dimensions, an
 * orientation flag and a label, and Moshi's generated adapter requires every field.
 * availability.RemoteAvailability is imported under the alias SeatAvailability.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import availability.RemoteAvailability as SeatAvailability

@JsonClass(generateAdapter = true)
internal data class RemoteSeat(
    @Json(name = "availability")
    val availability: SeatAvailability,
    @Json(name = "category")
    val category: String,
    @Json(name = "col")
    val col: Int,
    @Json(name = "dimensions")
    val dimensions: RemoteDimensions,
    @Json(name = "isReverse")
    val isReverse: Boolean,
    @Json(name = "label")
    val label: String,
    @Json(name = "row")
    val row: Int
)
