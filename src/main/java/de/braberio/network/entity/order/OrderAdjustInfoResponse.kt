/*
 * Moshi model for an order-adjust response carrying one required BigDecimal read from
 * price_base_total.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OrderAdjustInfoResponse(

	@Json(name = "price_base_total")
	val priceBaseTotal: BigDecimal,
)
