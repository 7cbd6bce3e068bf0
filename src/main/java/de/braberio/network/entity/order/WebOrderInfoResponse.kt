/*
 * Response holding a single BigDecimal total, read from the JSON key price_base_total.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WebOrderInfoResponse(
    @Json(name = "price_base_total") val priceBaseTotal: BigDecimal
)
