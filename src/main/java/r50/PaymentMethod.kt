package r50

/** A payment method that an Adyen web component pays with. */
enum class PaymentMethod {
    ADYEN_IDEAL,
    ADYEN_ONLINE_BANKING_PL,
    ADYEN_SOFORT,
}
