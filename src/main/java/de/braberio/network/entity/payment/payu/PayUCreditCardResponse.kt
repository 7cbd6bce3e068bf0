/*
 * Holds the payment_view_url string read from a JSON response as paymentViewUrl.
 */
package de.braberio.network.entity.payment.payu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayUCreditCardResponse(
    @Json(name = "payment_view_url") val paymentViewUrl: String,
)
