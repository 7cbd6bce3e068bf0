/*
 * Top-level vehicle layout reply: the "layout" container plus lists of seats and categories, all
 * three non-null.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteVehicleLayoutResponse(
    @Json(name = "layout")
    val layoutContainer: RemoteVehicleLayoutContainer,
    @Json(name = "seats")
    val seats: List<RemoteVehicleLayoutSeat>,
    @Json(name = "categories")
    val categories: List<RemoteVehicleLayoutCategory>
)
