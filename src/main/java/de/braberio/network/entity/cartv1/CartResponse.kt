package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Every field is required, and both dates use the same ZonedDateTime type and adapter.
 */
@JsonClass(generateAdapter = true)
data class CartResponse(
  @Json(name = "creationDate") val creationDate: ZonedDateTime,
  @Json(name = "currency") val currency: String,
  @Json(name = "expirationDate") val expirationDate: ZonedDateTime,
  @Json(name = "id") val id: String,
  @Json(name = "items") val items: List<RemoteCartItem>,
  @Json(name = "legacyId") val legacyId: Long,
  @Json(name = "price") val price: RemoteCartItemPrice
)
