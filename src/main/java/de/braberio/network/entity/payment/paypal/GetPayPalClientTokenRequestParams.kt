/*
 * Wraps one required string, read and written under the JSON key paymentToken.
 */
package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPayPalClientTokenRequestParams(
    @Json(name = "paymentToken") val paymentToken: String
)
