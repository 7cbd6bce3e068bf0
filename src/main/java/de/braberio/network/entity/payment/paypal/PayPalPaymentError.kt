/*
 * Parses an error body with required message and error strings into a BaseError whose errorMessage
 * returns the message field unchanged.
 */
package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import errors.BaseError

@JsonClass(generateAdapter = true)
data class PayPalPaymentError(
    @Json(name = "message") override val message: String,
    @Json(name = "error") val error: String,
) : BaseError() {

    override fun errorMessage(): String {
        return message
    }
}
