/*
 * Describes a payment request body. method is required and source defaults to "android". The
 * recurring flag, installment option, and Adyen payment method details default to null when
 * omitted.
 */
package de.braberio.network.entity.payment

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemotePaymentDetails(
    @Json(name = "source")
    val source: String = "android",
    @Json(name = "method")
    val method: String,
    @Json(name = "recurring")
    val recurringPayment: Boolean? = null,
    @Json(name = "installmentOptions")
    val installmentOptions: RemoteInstallmentOption? = null,
    @Json(name = "adyen_payment_method")
    val adyenPaymentMethodDetails: PaymentMethodDetails? = null,
)
