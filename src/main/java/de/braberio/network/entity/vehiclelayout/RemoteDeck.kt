package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One deck of a vehicle: its seats and the labels of its rows.
 */
@JsonClass(generateAdapter = true)
internal data class RemoteDeck(
    @Json(name = "seats") val seats: List<RemoteSeat>,
    @Json(name = "rowLabels") val rowLabels: List<RemoteRowLabel>
)
