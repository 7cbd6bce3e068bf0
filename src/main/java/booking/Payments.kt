package booking

/** Leads from the payment method choice to the chosen method's payment screen. */
class PaymentNavigator

/** The payment options chosen for the reservation. */
class PaymentOptionsStore

/** Picks the payment screen of a payment method. */
class PaymentMethodRouter
