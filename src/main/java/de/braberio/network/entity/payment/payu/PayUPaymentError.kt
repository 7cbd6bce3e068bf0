package de.braberio.network.entity.payment.payu

import error.BaseError
import yi.p_2
import yi.r_2

@r_2(generateAdapter = true)
data class PayUPaymentError(
    @p_2(name = "message") val message: String,
    @p_2(name = "error") val error: String,
) : BaseError() {
    /**
     * Only the message field is exposed as the error text; the error field is not used here.
     */
    override fun errorMessage(): String? {
        return message
    }
}
