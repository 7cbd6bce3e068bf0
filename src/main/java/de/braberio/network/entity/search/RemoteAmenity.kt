package de.braberio.network.entity.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An amenity on board, such as Wi-Fi; label is the text shown for it.
 */
@JsonClass(generateAdapter = true)
data class RemoteAmenity(
    @Json(name = "type") val type: Type,
    @Json(name = "label") val label: String,
) {
    enum class Type { WIFI, POWER_SOCKETS, TOILET, AIR_CONDITIONING }
}
