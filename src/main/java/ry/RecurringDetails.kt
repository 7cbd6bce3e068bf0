package ry

/** A payment method saved for later payments: the shopper's customer id and the method's token. */
data class RecurringDetails(val customerId: String?, val paymentMethodToken: String)
