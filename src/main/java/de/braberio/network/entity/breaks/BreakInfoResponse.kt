/*
 * Holds a ride's UUID and its optional break, read from the "ride_uuid" and "break" JSON keys.
 */
package de.braberio.network.entity.breaks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakInfoResponse(
    @Json(name = "ride_uuid")
    val rideUuid: String,

    @Json(name = "break")
    val breakInfo: RemoteBreakInfo?
)
