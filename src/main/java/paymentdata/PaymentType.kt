package paymentdata

/** A payment method by the key the backend gives it. */
enum class PaymentType(val key: String) {
    ADYEN_CC("adyen_cc"),
}
