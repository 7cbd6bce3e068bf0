/*
 * Seat record that Moshi parses from JSON keys of the same names: three required strings and a
 * required integer legacyId.
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCartSeat(
    @Json(name = "category")                        val category: String,
    @Json(name = "id")                              val id: String,
    @Json(name = "label")                           val label: String,
    @Json(name = "legacyId")                        val legacyId: Int
)
