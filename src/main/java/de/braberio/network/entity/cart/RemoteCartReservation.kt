/*
 * Binds three required, non-null JSON keys (id, token and ttl), which are decoded and encoded
 * through RemoteCartReservationJsonAdapter.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCartReservation(
    @Json(name = "id")
    val id: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "ttl")
    val ttl: Long
)
