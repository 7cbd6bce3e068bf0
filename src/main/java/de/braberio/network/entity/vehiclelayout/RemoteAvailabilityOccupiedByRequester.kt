/*
 * Holds an availability entry read from JSON whose assignedTo field is a nested object rather than
 * strings, plus the type string and available flag; the nested AssignedTo class gives that object
 * three string fields.
 */
package de.braberio.network.entity.vehiclelayout

import availability.RemoteAvailability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class `RemoteAvailability$RemoteAvailabilityOccupiedByRequester`(@Json(name = "assignedTo") val assignedTo: AssignedTo,
                                                 @Json(name = "type") val type: String,
                                                 @Json(name = "available") val available: Boolean) : RemoteAvailability {
    // Printed under the short name, without the "RemoteAvailability$" prefix
    override fun toString(): String =
        "RemoteAvailabilityOccupiedByRequester(assignedTo=$assignedTo, type=$type, available=$available)"

    /**
     * The nested type has three required string fields and keeps the default data-class toString.
     */
    @JsonClass(generateAdapter = true)
    data class AssignedTo(@Json(name = "gender") val gender: String,
                          @Json(name = "product") val product: String,
                          @Json(name = "status") val status: String)
}
