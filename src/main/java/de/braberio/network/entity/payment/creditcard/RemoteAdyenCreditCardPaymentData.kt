/*
 * Holds a saved card's server data, with each property bound to a snake_case JSON key; only
 * cardBrand may be null, and the JsonClass annotation asks Moshi for a dedicated adapter.
 */
package de.braberio.network.entity.payment.creditcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAdyenCreditCardPaymentData(
    @Json(name = "recurring_detail_reference")
    val recurringDetailReference: String,
    @Json(name = "shopper_reference")
    val shopperReference: String,
    @Json(name = "last_four_digits")
    val lastFourDigits: String,
    @Json(name = "expiry_month")
    val expiryMonth: Int,
    @Json(name = "expiry_year")
    val expiryYear: Int,
    @Json(name = "card_brand")
    val cardBrand: String?
)
