/*
 * Models a payment error body with required message and error strings; errorMessage returns
 * message unchanged.
 */
package de.braberio.network.entity.payment.payu

import errors.BaseError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayUPaymentError(
    @Json(name = "message") override val message: String,
    @Json(name = "error") val error: String,
) : BaseError() {
    override fun errorMessage(): String? {
        return message
    }
}
