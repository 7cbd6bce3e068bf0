package de.braberio.network.entity.payment.creditcard

import com.adyen.checkout.components.core.action.Action
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to a card payment. adyenAction is set when the shopper must act (3-D Secure, redirect);
 * savedPaymentData when the card was stored.
 */
@JsonClass(generateAdapter = true)
data class AdyenCreditCardResponse(
    @Json(name = "result_code") val resultCode: ResultCode,
    @Json(name = "payment_hash") val paymentHash: String,
    @Json(name = "action") val adyenAction: Action?,
    @Json(name = "saved_payment_data") val savedPaymentData: RemoteAdyenCreditCardPaymentData?,
) {
    enum class ResultCode { AUTHORISED, RECEIVED, PENDING, PRESENT_TO_SHOPPER, REDIRECT_SHOPPER, IDENTIFY_SHOPPER, CHALLENGE_SHOPPER, REFUSED, CANCELLED, ERROR }
}
