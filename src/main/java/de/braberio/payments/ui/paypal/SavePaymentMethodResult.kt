package de.braberio.payments.ui.paypal

/** The outcome of saving a payment method. */
sealed class SavePaymentMethodResult {
    object Success : SavePaymentMethodResult()
    class Failure(val errorMessage: String) : SavePaymentMethodResult()
}
