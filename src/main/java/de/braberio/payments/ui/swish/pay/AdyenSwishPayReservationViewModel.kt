/*
 * Drives the Swish reservation screen through three steps: fetching a signature, processing the
 * payment and polling the order. The progress, retry and error fields each listen to the matching
 * field of all three sources, and they return the value of the source that belongs to the current
 * step. handleError turns a payment component error into the payment step's error state, with a
 * separate message when the Swish app cannot be opened. It then reports the error and publishes a
 * failure. Clearing the view model clears the stored payment hash.
 */
package de.braberio.payments.ui.swish.pay

import crashreporting.CrashReporter
import android.content.ActivityNotFoundException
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

class AdyenSwishPayReservationViewModel(
    private val signatureStore: ReservationSignatureStore,
    private val paymentFlow: SwishPaymentFlow,
    private val pollStore: PollOrderInfo,
    private val resourceProvider: ResourceProvider,
    private val paymentHashLocalStore: PaymentHashLocalStore,
) : ViewModel() {

    val resultLiveData = MutableLiveData<SingleEvent<PollOrderInfo.Result>>()
    val errorLiveData = MutableLiveData<SingleEvent<SwishPaymentFlow.Result>>()

    /**
     * Read on every get of the three composite fields. Changing it sends no notification, so views
     * refresh only on the next change of one of the sources.
     */
    var step: ReservationStep = ReservationStep.GET_SIGNATURE

    /**
     * Built with all three progress flags as dependencies, so any of them changing notifies
     * observers. get then returns only the current step's flag.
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
     * Picks the message by looking only at the direct cause of the component exception. For
     * example, a cause of ActivityNotFoundException gives the app-not-installed text, while the
     * same exception as the top-level exception, or nested deeper, gives the generic one. It then
     * stops progress, hides retry, reports, publishes and calls the action handler, in that order.
     */
    fun handleError(error: ComponentError) {
        // A missing Swish app surfaces as an ActivityNotFoundException wrapped in the error.
        val messageRes = if (error.exception.cause is ActivityNotFoundException) {
            R.string.payment_swish_app_not_installed_error_message
        } else {
            R.string.payment_unkown_error_message
        }
        val message = paymentFlow.resourceProvider.getStringResource(messageRes)
        paymentFlow.isProgress.set(false)
        paymentFlow.errorMessage.set(message)
        paymentFlow.isRetryVisible.set(false)
        // Report the failure only when an error reporter has been installed.
        val exception = RuntimeException(error.exception)
        val errorReporter = CrashReporter.reporter
        if (errorReporter != null) {
            errorReporter.report(exception)
        }
        // Publishes the component's own errorMessage, not the localized text chosen above.
        paymentFlow.paymentEventPublisher.publishPaymentFailure(paymentFlow.paymentMethod, error.errorMessage)
        paymentFlow.actionHandler.takeAction()
    }

    enum class ReservationStep {

        GET_SIGNATURE, PROCESS_PAYMENT, POLL_ORDER
    }

}
