package de.braberio.network.entity.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.trip.RemoteOperator

/**
 * Entity class representing the trip of a [RemoteCartItem]
 * with its identifiers and operators.
 */
@JsonClass(generateAdapter = true)
public data class RemoteCartItemTrip(
    @Json(name = "uid") val uid: String,
    @Json(name = "id") val id: Long,
    @Json(name = "operated_by") val operators: List<RemoteOperator>,
)
