package de.braberio.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A city or station a cart item runs from or to.
 */
@JsonClass(generateAdapter = true)
data class RemoteDestination(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
)
