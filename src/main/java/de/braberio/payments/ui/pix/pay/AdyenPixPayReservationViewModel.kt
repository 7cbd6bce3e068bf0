/*
 * Drives the Pix reservation screen through three steps: fetching a signature, processing the
 * payment and polling the order. The progress, retry and error fields each listen to the matching
 * field of all three sources, and they return the value of the source that belongs to the current
 * step, so the bound layout shows only that step's state. handleError turns a payment component
 * error into the payment step's error state, reports it and publishes a failure. Clearing the view
 * model clears the stored payment hash.
 */
package de.braberio.payments.ui.pix.pay

import crashreporting.CrashReporter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.SingleEvent
import com.adyen.checkout.components.core.ComponentError
import com.bravatro.mobile.consumer.R
import paymenthash.PaymentHashLocalStore
import reservation.PollOrderInfo
import reservation.ReservationSignatureStore
import resource.ResourceProvider

class AdyenPixPayReservationViewModel(
    private val signatureStore: ReservationSignatureStore,
    private val pollStore: PollOrderInfo,
    private val paymentFlow: PixPaymentFlow,
    private val resourceProvider: ResourceProvider,
    private val paymentHashLocalStore: PaymentHashLocalStore,
) : ViewModel() {

    val resultLiveData = MutableLiveData<SingleEvent<PollOrderInfo.Result>>()
    val errorLiveData = MutableLiveData<SingleEvent<PixPaymentFlow.Result>>()

    /**
     * Read on every get of the three composite fields. Changing it sends no change notification,
     * so bound views pick up the new step only when one of the three sources next changes.
     */
    var step: ReservationStep = ReservationStep.GET_SIGNATURE

    val loading = ObservableBoolean()

    /**
     * Built with all three progress flags as dependencies, so a change in any of them notifies
     * observers. get then returns only the current step's flag; for example, in POLL_ORDER it
     * reads pollStore even if signatureStore is still busy.
     */
    val isProgress = object : ObservableBoolean(
        signatureStore.isProgress, paymentFlow.isProgress, pollStore.isProgress,
    ) {
        override fun get(): Boolean =
            when (step) {
                ReservationStep.GET_SIGNATURE -> signatureStore.isProgress.get()
                ReservationStep.PROCESS_PAYMENT -> paymentFlow.isProgress.get()
                ReservationStep.POLL_ORDER -> pollStore.isProgress.get()
            }
    }

    val isRetryVisible = object : ObservableBoolean(
        signatureStore.isRetryVisible, paymentFlow.isRetryVisible, pollStore.isRetryVisible,
    ) {
        override fun get(): Boolean =
            when (step) {
                ReservationStep.GET_SIGNATURE -> signatureStore.isRetryVisible.get()
                ReservationStep.PROCESS_PAYMENT -> paymentFlow.isRetryVisible.get()
                ReservationStep.POLL_ORDER -> pollStore.isRetryVisible.get()
            }
    }

    val errorMessage = object : ObservableField<String>(
        signatureStore.errorMessage, paymentFlow.errorMessage, pollStore.errorMessage,
    ) {
        override fun get(): String? =
            when (step) {
                ReservationStep.GET_SIGNATURE -> signatureStore.errorMessage.get()
                ReservationStep.PROCESS_PAYMENT -> paymentFlow.errorMessage.get()
                ReservationStep.POLL_ORDER -> pollStore.errorMessage.get()
            }
    }

    override fun onCleared() {
        paymentHashLocalStore.clear()
    }

    /**
     * Stops the payment step's progress, sets the generic message, hides retry, reports the
     * wrapped exception, publishes the failure and finally hands control to the flow's action
     * handler. The message shows through errorMessage only while step is PROCESS_PAYMENT.
     */
    fun handleError(error: ComponentError) {
        val message = paymentFlow.resourceProvider.getStringResource(R.string.payment_unkown_error_message)
        paymentFlow.isProgress.set(false)
        paymentFlow.errorMessage.set(message)
        paymentFlow.isRetryVisible.set(false)
        // Report the failure only when an error reporter has been installed.
        val exception = RuntimeException(error.exception)
        val errorReporter = CrashReporter.reporter
        if (errorReporter != null) {
            errorReporter.report(exception)
        }
        // Publishes the component's own errorMessage, not the localized text shown to the user.
        paymentFlow.paymentEventPublisher.publishPaymentFailure(paymentFlow.paymentMethod, error.errorMessage)
        paymentFlow.actionHandler.takeAction()
    }

    enum class ReservationStep {

        GET_SIGNATURE, PROCESS_PAYMENT, POLL_ORDER
    }

}
