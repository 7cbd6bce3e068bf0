/*
 * A Moshi model: result_code and payment_hash must arrive non-null, while action is optional.
 */
package de.braberio.network.entity.payment.swish

import com.adyen.checkout.components.core.action.Action
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to a Swish payment request.
 */
@JsonClass(generateAdapter = true)
data class AdyenSwishResponse(
    @Json(name = "result_code") val resultCode: ResultCode,
    @Json(name = "payment_hash") val paymentHash: String,
    @Json(name = "action") val action: Action?,
) {
    /**
     * By Moshi's standard enum handling, any result_code outside these names makes reading fail.
     */
    enum class ResultCode { AUTHORISED, RECEIVED, PENDING, PRESENT_TO_SHOPPER, REDIRECT_SHOPPER, IDENTIFY_SHOPPER, CHALLENGE_SHOPPER, REFUSED, CANCELLED, ERROR }
}
