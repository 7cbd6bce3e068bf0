package payment

/**
 * Kind of a stored payment method; one per payment flow the network entities have.
 */
enum class PaymentMethodType {
    CREDIT_CARD,
    PAYPAL,
    GOOGLE_PAY,
    MB_WAY,
    PIX,
    SWISH,
    SATISPAY,
    PAYU,
    INVOICE,
    WEB_COMPONENT,
}
