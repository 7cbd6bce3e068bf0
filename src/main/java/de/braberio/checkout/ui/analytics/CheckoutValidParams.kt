/*
 * Holds a nullable payment method and two required flags, serialized by Moshi under the keys
 * payment_method, sms_enabled and invoice_enabled.
 */
package de.braberio.checkout.ui.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutValidParams(
    @Json(name = "payment_method") val paymentMethod: String?,
    @Json(name = "sms_enabled") val smsEnabled: Boolean,
    @Json(name = "invoice_enabled") val invoiceEnabled: Boolean
)
