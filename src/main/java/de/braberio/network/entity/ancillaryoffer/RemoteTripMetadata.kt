/*
 * Holds a trip's uid, legs and configs, each bound to a snake_case JSON key and required.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTripMetadata(
    @Json(name = "trip_uid") val tripUid: String,
    @Json(name = "trip_legs") val tripLegs: List<RemoteTripLeg>,
    @Json(name = "configs") val configs: List<RemoteConfig>,
)
