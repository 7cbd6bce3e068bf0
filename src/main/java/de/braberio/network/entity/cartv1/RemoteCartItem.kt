/*
 * Holds one cart entry: a numeric id, its price, and a product whose concrete type implements
 * RemoteCartProduct.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import go.RemoteCartProduct

@JsonClass(generateAdapter = true)
data class RemoteCartItem(
    @Json(name = "id")
    val id: Long,
    @Json(name = "price")
    val price: RemoteCartItemPrice,
    @Json(name = "product")
    val product: RemoteCartProduct
)
