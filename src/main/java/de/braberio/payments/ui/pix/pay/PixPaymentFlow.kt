package de.braberio.payments.ui.pix.pay

import paymentflow.ActionHandler
import paymentflow.PaymentEventPublisher
import paymentflow.StepState
import resource.ResourceProvider

/**
 * The Pix payment step: the shopper pays the shown Pix code in the bank's app and comes back
 * through the redirect. Holds the step's progress, retry and error state; a failure is published
 * and then [actionHandler] takes the screen on.
 */
class PixPaymentFlow(
    val resourceProvider: ResourceProvider,
    val actionHandler: ActionHandler,
) : StepState() {
    val paymentMethod = "pix"
    val paymentEventPublisher = PaymentEventPublisher()

    sealed class Result {
        data class Failed(val message: String) : Result()
    }
}
