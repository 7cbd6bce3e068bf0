package dependencies

import paymentdata.PaymentType
import paymentmethods.AvailablePaymentMethods
import resource.ResourceProvider

/** What the payment view models read: the reservation's payment methods and the app's strings. */
class Providers(availablePaymentMethods: AvailablePaymentMethods, val stringProvider: ResourceProvider) {

    val paymentMethodsProvider = PaymentMethodsProvider(availablePaymentMethods)

    class PaymentMethodsProvider(private val availablePaymentMethods: AvailablePaymentMethods) {

        /** The method of that type, as the backend offers it for the reservation. */
        fun getPaymentMethod(type: PaymentType): PaymentMethod =
            PaymentMethod(availablePaymentMethods.methods().firstOrNull { it.key == type.key }?.installmentOptions)
    }

    /** A payment method's installment counts, if it offers any. */
    class PaymentMethod(val installments: List<Int>?)
}
