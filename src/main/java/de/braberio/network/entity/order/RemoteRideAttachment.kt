/*
 * Pairs one leg of three ids with an href string; both are required in JSON.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteRideAttachment(
    @Json(name = "leg") val leg: RemoteLegAttachment,
    @Json(name = "href") val href: String
)
