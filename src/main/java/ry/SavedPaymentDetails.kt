package ry

/** The shopper's choice to save the payment method, and the customer it is saved for. */
data class SavedPaymentDetails(val savePaymentMethod: Boolean, val customerId: String)
