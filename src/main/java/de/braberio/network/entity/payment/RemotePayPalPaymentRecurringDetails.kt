/*
 * Holds a stored PayPal token, which may be null, and a required description.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemotePayPalPaymentRecurringDetails(
    @Json(name = "payment_method_token")
    val paymentMethodToken: String?,
    @Json(name = "description")
    val description: String,
)
