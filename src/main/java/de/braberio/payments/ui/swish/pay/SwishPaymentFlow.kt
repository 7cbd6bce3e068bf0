package de.braberio.payments.ui.swish.pay

import paymentflow.ActionHandler
import paymentflow.PaymentEventPublisher
import paymentflow.StepState
import resource.ResourceProvider

/**
 * The Swish payment step: the shopper pays in the Swish app and comes back through the
 * redirect. Holds the step's progress, retry and error state; a failure is published
 * and then [actionHandler] takes the screen on.
 */
class SwishPaymentFlow(
    val resourceProvider: ResourceProvider,
    val actionHandler: ActionHandler,
) : StepState() {
    val paymentMethod = "swish"
    val paymentEventPublisher = PaymentEventPublisher()

    sealed class Result {
        data class Failed(val message: String) : Result()
    }
}
