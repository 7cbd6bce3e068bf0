/*
 * Holds an item price as an amount string plus a currency string, both required.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCartItemPrice(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "currency")
    val currency: String
)
