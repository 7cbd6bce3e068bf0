/*
 * Holds an availability entry read from JSON: an availableTo list of strings, a type string and an
 * available flag, exposed as a RemoteAvailability.
 */
package de.braberio.network.entity.vehiclelayout

import availability.RemoteAvailability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three properties are non-null, so its Moshi adapter rejects a JSON object that lacks any of
 * them.
 */
@JsonClass(generateAdapter = true)
data class `RemoteAvailability$RemoteAvailabilityAvailableTo`(@Json(name = "availableTo") val availableTo: List<String>,
                                         @Json(name = "type") val type: String,
                                         @Json(name = "available") val available: Boolean) : RemoteAvailability {
    // Printed under the short name, without the "RemoteAvailability$" prefix
    override fun toString(): String =
        "RemoteAvailabilityAvailableTo(availableTo=$availableTo, type=$type, available=$available)"
}
