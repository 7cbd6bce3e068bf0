package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import lx.H_2

/**
 * Every field is required, and both dates use the same H_2 type and adapter.
 */
@JsonClass(generateAdapter = true)
data class CartResponse(
  @Json(name = "creationDate") val creationDate: H_2,
  @Json(name = "currency") val currency: String,
  @Json(name = "expirationDate") val expirationDate: H_2,
  @Json(name = "id") val id: String,
  @Json(name = "items") val items: List<RemoteCartItem>,
  @Json(name = "legacyId") val legacyId: Long,
  @Json(name = "price") val price: RemoteCartItemPrice
)
