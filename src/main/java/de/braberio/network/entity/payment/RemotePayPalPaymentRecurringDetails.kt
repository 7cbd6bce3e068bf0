package de.braberio.network.entity.payment

import yi.Json
import yi.JsonClass

/**
 * payment_method_token may be absent or null; description is required.
 */
@JsonClass(generateAdapter = true)
data class RemotePayPalPaymentRecurringDetails(
    @Json(name = "payment_method_token")
    val paymentMethodToken: String?,
    @Json(name = "description")
    val description: String,
)
