package tracking

/** Tracks the payment method choice. */
class PaymentTracker
