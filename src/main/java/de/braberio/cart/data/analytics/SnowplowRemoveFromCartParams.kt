/*
 * Holds a removed cart item's id, origin and destination, mapped to JSON keys item_id, origin and
 * destination.
 */
package de.braberio.cart.data.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnowplowRemoveFromCartParams(
    @param:Json(name = "item_id")
    val id: String,
    @param:Json(name = "origin")
    val origin: String,
    @param:Json(name = "destination")
    val destination: String,
)
