package de.braberio.network.entity.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Entity class representing price information of [RemoteCartItem].
 */
@JsonClass(generateAdapter = true)
public data class RemoteCartItemPrice(
    @Json(name = "total") val total: BigDecimal,
    @Json(name = "passengers_total") val products: BigDecimal,
    @Json(name = "extras_total") val extras: BigDecimal,
)
