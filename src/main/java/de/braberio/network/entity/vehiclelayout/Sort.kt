/*
 * Moshi-serialized pair of required string fields; neither has a default, so both must appear in
 * the JSON.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sort(
    @Json(name = "sequence") val sequence: String,
    @Json(name = "vehicleAvailableCapacity") val vehicleAvailableCapacity: String
)
