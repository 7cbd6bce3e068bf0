/*
 * Binds the required JSON keys discount (as BigDecimal) and code and description (as strings)
 * through RemoteVoucherJsonAdapter.
 */
package de.braberio.network.entity.cart

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteVoucher(
    @Json(name = "discount")
    val discount: BigDecimal,
    @Json(name = "code")
    val code: String,
    @Json(name = "description")
    val description: String
)
