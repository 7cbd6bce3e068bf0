package de.braberio.network.entity.payment.payu

import yi.p_2
import yi.r_2

/**
 * The view URL must be present and non-null, or parsing fails.
 */
@r_2(generateAdapter = true)
data class PayUCreditCardResponse(
    @p_2(name = "payment_view_url") val paymentViewUrl: String,
)
