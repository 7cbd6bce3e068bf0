package paymentdata

/** The payment being made, for the view models that are given it. */
class PaymentRepository
