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
        private const val TYPE = "type"
        private const val CHECKOUT_ATTEMPT_ID = "checkoutAttemptId"
        private const val STORED_PAYMENT_METHOD_ID = "storedPaymentMethodId"

        /**
         * The type, checkoutAttemptId and storedPaymentMethodId are written by this serializer; skipNullValues
         * is set so that null values are left out of the output.
         */
        @JvmField
        val SERIALIZER = StandardSerializer<PayByBankUSPaymentMethod>(
            skipNullValues = true,
        ) { writer, modelObject, _ ->
            writer.writeStringField(TYPE, modelObject.type)
            writer.writeStringField(CHECKOUT_ATTEMPT_ID, modelObject.checkoutAttemptId)
            writer.writeStringField(STORED_PAYMENT_METHOD_ID, modelObject.storedPaymentMethodId)
        }
    }
}
