/*
 * Wraps the required list of ride attachments read from the JSON key rides.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTripAttachment(
    @Json(name = "rides") val rides: List<RemoteRideAttachment>
)
