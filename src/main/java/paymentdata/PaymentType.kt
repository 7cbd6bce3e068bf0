package paymentdata

/** A payment method by the key the backend gives it. */
enum class PaymentType(val key: String) {
    ADYEN_CC("adyen_cc"),
    ADYEN_IDEAL("adyen_ideal"),
    ADYEN_ONLINE_BANKING_PL("adyen_online_banking_pl"),
    ADYEN_PIX("adyen_pix"),
    ADYEN_SWISH("adyen_swish"),
    ADYEN_SOFORT("adyen_sofort"),
    ADYEN_MBWAY("adyen_mbway"),
    ADYEN_GOOGLE_PAY("adyen_googlepay"),
    GOOGLE_PAY("googlepay"),
    SATISPAY("satispay"),
    PAYPAL("paypal"),
    PAYU_CC("payu_cc"),
    FREE("free"),
}
