/*
 * Holds one leg reference: three required string ids read from the JSON keys ride_id, from_id and
 * to_id.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteLegAttachment(
    @Json(name = "ride_id") val rideUid: String,
    @Json(name = "from_id") val fromUid: String,
    @Json(name = "to_id") val toUid: String
)
