/*
 * Pairs a purchase index with its list of seats; both are required.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteUserParam(
    @Json(name = "purchase_index") val purchaseIndex: Int,
    @Json(name = "seats") val seats: List<RemoteSeat>,
)
