package payments

/** How a card payment is split into installments. */
enum class InstallmentType {
    REGULAR,
}
