/*
 * Gives the MB WAY reservation payment screen one progress flag, one retry flag and one error
 * message. Each of them forwards to the signature store, the payment processor or the order
 * poller, whichever matches the current step. The step starts at getting the signature. When the
 * view model is cleared, the payment hash store is cleared too.
 */
package de.braberio.payments.ui.mbway.pay

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.SingleEvent
import fr.ResourceProvider
import uy.PaymentHashLocalStore
import yy.PollOrderInfo
import yy.ReservationSignatureStore

internal class AdyenMbWayPayReservationViewModel(
    private val signatureInfo: ReservationSignatureStore,
    private val paymentProcessor: PaymentProvider,
    private val pollOrderInfo: PollOrderInfo,
    private val navigator: ResourceProvider,
    private val paymentHashLocalStore: PaymentHashLocalStore,
) : ViewModel() {
    private var isBusy = false

    private val mutableEvents = MutableLiveData<SingleEvent<ViewEvent>>()
    internal val events: LiveData<SingleEvent<ViewEvent>> = mutableEvents

    /**
     * Current payment step; selects which source the progress, retry and error observables read.
     */
    private var step = PaymentStep.GET_SIGNATURE

    /**
     * Depends on all three sources, so a change in any of them re-notifies bindings, but get reads
     * only the current step's source. For example, while step is POLL_ORDER, a true signature
     * progress flag is ignored and the poller's value is returned.
     */
    internal val isProgress = object : ObservableBoolean(
        signatureInfo.isProgress,
        paymentProcessor.isProgress,
        pollOrderInfo.isProgress,
    ) {
        override fun get(): Boolean {
            return when (step) {
                PaymentStep.GET_SIGNATURE -> signatureInfo.isProgress.get()
                PaymentStep.PROCESS_PAYMENT -> paymentProcessor.isProgress.get()
                PaymentStep.POLL_ORDER -> pollOrderInfo.isProgress.get()
            }
        }
    }

    internal val isRetryVisible = object : ObservableBoolean(
        signatureInfo.isRetryVisible,
        paymentProcessor.isRetryVisible,
        pollOrderInfo.isRetryVisible,
    ) {
        override fun get(): Boolean {
            return when (step) {
                PaymentStep.GET_SIGNATURE -> signatureInfo.isRetryVisible.get()
                PaymentStep.PROCESS_PAYMENT -> paymentProcessor.isRetryVisible.get()
                PaymentStep.POLL_ORDER -> pollOrderInfo.isRetryVisible.get()
            }
        }
    }

    /**
     * Uses the same step-based forwarding as isProgress, for the message text. It returns null
     * when the chosen source holds no message.
     */
    internal val errorMessage = object : ObservableField<String>(
        signatureInfo.errorMessage,
        paymentProcessor.errorMessage,
        pollOrderInfo.errorMessage,
    ) {
        override fun get(): String? {
            return when (step) {
                PaymentStep.GET_SIGNATURE -> signatureInfo.errorMessage.get()
                PaymentStep.PROCESS_PAYMENT -> paymentProcessor.errorMessage.get()
                PaymentStep.POLL_ORDER -> pollOrderInfo.errorMessage.get()
            }
        }
    }

    /**
     * Called once when the view model is destroyed; the payment hash store is cleared at that
     * point.
     */
    override fun onCleared() {
        paymentHashLocalStore.clear()
    }

    sealed class ViewEvent {
        object Idle : ViewEvent()
    }

    /**
     * Declared in flow order. Each value picks one source for the three forwarding observables.
     */
    private enum class PaymentStep {
        GET_SIGNATURE,
        PROCESS_PAYMENT,
        POLL_ORDER,
    }
}
