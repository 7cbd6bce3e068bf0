package de.braberio.payments.ui.paypal

/** What saving a PayPal account for the customer sends, after a committed payment. */
data class PayPalSaveMethodParams(
    val savedCustomerId: String,
    val cartId: String,
    val email: String?,
    val paymentMethodToken: String,
    val numberOfPassengers: Int,
    val paymentSignature: String,
)
