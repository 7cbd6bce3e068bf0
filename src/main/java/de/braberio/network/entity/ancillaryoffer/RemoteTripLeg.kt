package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network-level model of a trip's leg.
 */
@JsonClass(generateAdapter = true)
data class RemoteTripLeg(
    @Json(name = "trip_leg_uid") val tripLegUid: String,
    @Json(name = "from_city_name") val fromCityName: String,
    @Json(name = "to_city_name") val toCityName: String,
    @Json(name = "trip_leg_index") val tripLegIndex: Int,
)
