package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network-level model for a complete layout for every leg of the given trip.
 */
@JsonClass(generateAdapter = true)
data class RemoteTripLayout(
    @Json(name = "trip_uid") val tripUid: String,
    @Json(name = "leg_layouts") val legLayouts: List<RemoteLegLayout>,
)
