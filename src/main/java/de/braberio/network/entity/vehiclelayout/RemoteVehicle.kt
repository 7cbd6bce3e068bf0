/*
 * Vehicle model holding its decks, a label and metadata, each required when Moshi parses it.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteVehicle(
    @Json(name = "decks")
    val decks: List<RemoteDeck>,
    @Json(name = "label")
    val label: String,
    @Json(name = "metadata")
    val metadata: RemoteMetadata
)
