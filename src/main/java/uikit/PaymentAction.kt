package uikit

/** An action of the payment method choice (its buttons). */
class PaymentAction
