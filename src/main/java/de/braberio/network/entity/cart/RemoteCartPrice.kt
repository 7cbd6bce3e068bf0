/*
 * Holds eight non-null price values bound to snake_case JSON keys. Moshi reads and writes it
 * through RemoteCartPriceJsonAdapter, which rejects a JSON null or a missing key for any of them.
 */
package de.braberio.network.entity.cart

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCartPrice(
    @Json(name = "total")
    val total: BigDecimal,
    @Json(name = "base_total")
    val baseTotal: BigDecimal,
    @Json(name = "donation")
    val donation: BigDecimal,
    @Json(name = "with_donation")
    val withDonation: Boolean,
    @Json(name = "donation_uid")
    val donationUid: String,
    @Json(name = "with_service_fee")
    val hasServiceFee: Boolean,
    @Json(name = "service_fee")
    val serviceFee: BigDecimal,
    @Json(name = "total_tax")
    val totalTax: BigDecimal
)
