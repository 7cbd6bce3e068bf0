package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network-level model of a seat in a request.
 */
@JsonClass(generateAdapter = true)
data class RemoteRequestSeat(
    @Json(name = "seat_id") val seatId: Int?,
    @Json(name = "trip_leg_index") val tripLegIndex: Int,
    @Json(name = "trip_leg_uid") val tripLegUid: String,
)
