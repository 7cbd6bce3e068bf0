/*
 * Holds only a vehicle label, read from the JSON key label.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteVehicleData(
    @Json(name = "label") val label: String
)
