/*
 * Holds one deck's name, read from and written to the JSON key "name".
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteVehicleLayoutDeck(
    @Json(name = "name")
    val name: String
)
