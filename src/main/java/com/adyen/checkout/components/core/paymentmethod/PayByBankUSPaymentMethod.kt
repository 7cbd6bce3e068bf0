package com.adyen.checkout.components.core.paymentmethod

import kotlinx.parcelize.Parcelize

/**
 * Payment Method Details for PayByBankUS.
 */
@Parcelize
class PayByBankUSPaymentMethod(
    override var type: String?,
    override var checkoutAttemptId: String?,
    @get:Suppress("ConstructorParameterNaming")
    var storedPaymentMethodId: String? = null,
) : PaymentMethodDetails() {

    companion object {
        private const val STORED_PAYMENT_METHOD_ID = "storedPaymentMethodId"

        /**
         * Only storedPaymentMethodId is written by this serializer; skipNullValues is set so that
         * a null id is left out of the output.
         */
        @JvmField
        val SERIALIZER = StandardSerializer<PayByBankUSPaymentMethod>(
            skipNullValues = true,
        ) { writer, modelObject, _ ->
            writer.writeStringField(STORED_PAYMENT_METHOD_ID, modelObject.storedPaymentMethodId)
        }
    }
}
