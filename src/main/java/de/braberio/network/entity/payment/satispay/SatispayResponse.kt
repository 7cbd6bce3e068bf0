package de.braberio.network.entity.payment.satispay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to a Satispay payment; action tells where to send the shopper.
 */
@JsonClass(generateAdapter = true)
data class SatispayResponse(
    @Json(name = "result_code") val resultCode: ResultCode,
    @Json(name = "payment_hash") val paymentHash: String,
    @Json(name = "action") val action: Action,
) {
    enum class ResultCode { AUTHORISED, RECEIVED, PENDING, PRESENT_TO_SHOPPER, REDIRECT_SHOPPER, IDENTIFY_SHOPPER, CHALLENGE_SHOPPER, REFUSED, CANCELLED, ERROR }
}
