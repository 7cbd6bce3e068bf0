package de.braberio.payments.ui.pix.pay

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import paymentflow.ActionHandler
import paymentflow.PaymentEventPublisher
import resource.ResourceProvider

/**
 * The Pix payment step: the shopper pays the shown Pix code in the bank's app and comes back
 * through the redirect. Holds the step's progress, retry and error state; a failure is published
 * and then [actionHandler] takes the screen on.
 */
class PixPaymentFlow(
    val resourceProvider: ResourceProvider,
    val actionHandler: ActionHandler,
) {
    val paymentMethod = "pix"
    val paymentEventPublisher = PaymentEventPublisher()
    val isProgress = ObservableBoolean()
    val isRetryVisible = ObservableBoolean()
    val errorMessage = ObservableField<String>()

    sealed class Result {
        data class Failed(val message: String) : Result()
    }
}
