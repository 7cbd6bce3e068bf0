/*
 * Holds four required strings read from JSON: env, reservationCurrency, reservationPrice and
 * clientTokenId. The price is kept as text rather than as a number.
 */
package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPayPalClientTokenResponse(
    @Json(name = "env") val env: String,
    @Json(name = "reservationCurrency") val reservationCurrency: String,
    @Json(name = "reservationPrice") val reservationPrice: String,
    @Json(name = "clientTokenId") val clientTokenId: String
)
