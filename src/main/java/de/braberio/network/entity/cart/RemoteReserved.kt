/*
 * Binds the single required JSON key bike_slot to bikeCount.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteReserved(
    @Json(name = "bike_slot")
    val bikeCount: Int
)
