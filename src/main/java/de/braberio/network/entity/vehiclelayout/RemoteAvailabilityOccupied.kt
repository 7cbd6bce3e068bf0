/*
 * Holds an availability entry read from JSON whose occupiedBy field is a list of strings, together
 * with the type string and available flag, exposed as a RemoteAvailability.
 */
package de.braberio.network.entity.vehiclelayout

import availability.RemoteAvailability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Equality and hashCode come from the data class and cover all three fields; only toString is
 * replaced.
 */
@JsonClass(generateAdapter = true)
data class `RemoteAvailability$RemoteAvailabilityOccupied`(@Json(name = "occupiedBy") val occupiedBy: List<String>,
                                      @Json(name = "type") val type: String,
                                      @Json(name = "available") val available: Boolean) : RemoteAvailability {
    // Printed under the short name, without the "RemoteAvailability$" prefix
    override fun toString(): String =
        "RemoteAvailabilityOccupied(occupiedBy=$occupiedBy, type=$type, available=$available)"
}
