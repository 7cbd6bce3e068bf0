package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Place and size of a seat or row label on the seat map grid, in grid units.
 */
@JsonClass(generateAdapter = true)
internal data class RemoteDimensions(
    @Json(name = "x") val x: Int,
    @Json(name = "y") val y: Int,
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int
)
