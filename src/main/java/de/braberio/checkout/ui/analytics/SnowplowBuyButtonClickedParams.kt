/*
 * Carries a payment method, a currency, two double amounts and a saved-payment flag. All five are
 * required and serialized by Moshi under snake_case keys such as total_value.
 */
package de.braberio.checkout.ui.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnowplowBuyButtonClickedParams(
    @Json(name = "payment_method") val paymentMethod: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "total_value") val totalValue: Double,
    @Json(name = "value_in_euro") val valueInEuro: Double,
    @Json(name = "use_saved_payment") val useSavedPayment: Boolean
)
