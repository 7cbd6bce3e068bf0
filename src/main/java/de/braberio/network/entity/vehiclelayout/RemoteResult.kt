/*
 * Top-level response model holding the vehicle list, which Moshi's generated adapter parses.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteResult(
    @Json(name = "vehicles") val vehicles: List<RemoteVehicle>
)
