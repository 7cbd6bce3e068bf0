/*
 * Holds the decoded PayPal payments reply: a required int result code and payment hash, plus
 * recurring details that may be null or absent.
 */
package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.payment.RemotePayPalPaymentRecurringDetails

@JsonClass(generateAdapter = true)
data class PayPalPaymentsResponse(
    @Json(name = "result_code")
    val resultCode: Int,

    @Json(name = "payment_hash")
    val paymentHash: String,

    @Json(name = "payment_recurring_details")
    val paymentRecurringDetails: RemotePayPalPaymentRecurringDetails?
)
