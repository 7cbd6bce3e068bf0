/*
 * Row label entry with its dimensions, text and type, all required when Moshi parses it.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteRowLabel(
    @Json(name = "dimensions") val dimensions: RemoteDimensions,
    @Json(name = "label") val label: String,
    @Json(name = "type") val type: String
)
