package cardbrands

/** The brand of a card; AMEX cards have a four-digit security code, the others three. */
enum class CreditCardBrand {
    AMEX,
    VISA,
    MASTERCARD,
}
