/*
 * Wraps a cart together with an optional list of error strings and a required boolean result.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponse(
    @Json(name = "cart")
    val cart: RemoteCart,

    @Json(name = "errors")
    val errors: List<String>?,

    @Json(name = "result")
    val result: Boolean
)
