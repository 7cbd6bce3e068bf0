package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network-level model of a single seat entity.
 */
@JsonClass(generateAdapter = true)
data class RemoteSeat(
    @Json(name = "seat_id") val seatId: Int,
    @Json(name = "trip_leg_index") val tripLegIndex: Int,
    @Json(name = "trip_leg_uid") val tripLegUid: String,
    @Json(name = "seat_label") val seatLabel: String,
)
