/*
 * Runs a PayPal payment for a reservation through three steps: reading the reservation signature,
 * getting a client token and committing PayPal's nonce, and then polling the order.
 * startPaymentFlow reads the signature and the token on the IO dispatcher and emits events for the
 * screen to open PayPal's checkout or vault request. The screen hands the approved nonce back to
 * commitApprovedPayment, which commits it through startPayPalPayment. A successful commit gives
 * the order poller the payment hash and starts polling, and may also save PayPal for recurring
 * use. The step field selects which source backs the shared progress, retry and error observables,
 * and retry resumes according to it.
 */
package de.braberio.payments.ui.paypal

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.SingleEvent
import bu.logError
import currency.CurrencyStorage
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalVaultRequest
import de.braberio.network.entity.payment.RemotePayPalPaymentDetails
import de.braberio.payments.R
import dr.ApiConfig
import gy.PaymentCommitResult
import gy.PayPalRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import networkresult.NetworkResult
import ow.CheckoutGateway
import py.CartInfoProvider
import reservationinfo.ReservationInfoProvider
import resource.ResourceProvider
import ry.RecurringDetails
import ry.SavedPaymentDetails
import vy.PaymentParams
import vy.PaymentProvider
import vy.PaymentRequestBuilder
import y7.ErrorReporter
import reservation.PollOrderInfo
import reservation.ReservationSignatureStore

class PayPalViewModel internal constructor(
    private val reservationInfoProvider: ReservationInfoProvider,
    private val paymentRequestBuilder: PaymentRequestBuilder,
    private val paymentParams: PaymentParams,
    private val checkoutGateway: CheckoutGateway,
    private val cartInfoProvider: CartInfoProvider,
    private val currencyStorage: CurrencyStorage,
    private val canSavePaymentMethod: PayPalRepository,
    private val setLoading: ReservationSignatureStore,
    private val pollOrderInfo: PollOrderInfo,
    private val paymentProvider: PaymentProvider,
    private val apiConfig: ApiConfig,
    private val errorHandler: ErrorReporter,
    private val stringProvider: ResourceProvider,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private var attempts: Int = 0
    /**
     * Must be set before a token success or any commit: canSaveRecurring and startPayPalPayment
     * read it with !!, and it supplies the customer id and the choice to save.
     */
    var savedPaymentDetails: SavedPaymentDetails? = null
    private var hasSavedPayment: Boolean = false
    private var customerId: String? = null
    private var paymentMethodToken: String? = null
    private var sessionId: String? = null

    /**
     * Set once startPaymentFlow has read the signature. The commit and the save request read it,
     * so reading it before then throws for an uninitialized lateinit property.
     */
    lateinit var paymentSignature: String
    private var deviceData: String? = null

    private val mutableEvents = MutableLiveData<SingleEvent<ViewEvent>>()
    internal val events: LiveData<SingleEvent<ViewEvent>> = mutableEvents

    /**
     * Holds the PayPal step's text: a progress note while work runs and the error text after a
     * failure. errorMessage forwards to it during PROCESS_PAYMENT.
     */
    val message = ObservableField<String>(stringProvider.getString(R.string.paypal_connect))
    /**
     * This flag and hasError are the PROCESS_PAYMENT sources for isProgress and isRetryVisible;
     * the other steps read the signature store and the order poller.
     */
    val isLoading = ObservableBoolean(false)
    val hasError = ObservableBoolean(false)

    /**
     * Current payment step; selects which source the progress, retry and error observables read.
     */
    private var step = PaymentStep.PROCESS_PAYMENT

    /**
     * Any of the three dependencies re-notifies bindings, but get reads only the one that matches
     * step. For example, right after startPaymentFlow sets GET_SIGNATURE, a true isLoading is
     * ignored until the signature arrives.
     */
    internal val isProgress = object : ObservableBoolean(
        setLoading.isProgress,
        isLoading,
        pollOrderInfo.isProgress,
    ) {
        override fun get(): Boolean {
            return when (step) {
                PaymentStep.GET_SIGNATURE -> setLoading.isProgress.get()
                PaymentStep.PROCESS_PAYMENT -> isLoading.get()
                PaymentStep.POLL_ORDER -> pollOrderInfo.isProgress.get()
            }
        }
    }

    /**
     * In PROCESS_PAYMENT, retry visibility comes from hasError. showPayPalError and a commit
     * failure set it, and startPaymentFlow clears it.
     */
    internal val isRetryVisible = object : ObservableBoolean(
        setLoading.isRetryVisible,
        hasError,
        pollOrderInfo.isRetryVisible,
    ) {
        override fun get(): Boolean {
            return when (step) {
                PaymentStep.GET_SIGNATURE -> setLoading.isRetryVisible.get()
                PaymentStep.PROCESS_PAYMENT -> hasError.get()
                PaymentStep.POLL_ORDER -> pollOrderInfo.isRetryVisible.get()
            }
        }
    }

    /**
     * Applies the same forwarding to text. In PROCESS_PAYMENT this is message, so progress notes
     * such as the connect text are shown through it as well as errors.
     */
    internal val errorMessage = object : ObservableField<String?>(
        setLoading.errorMessage,
        message,
        pollOrderInfo.errorMessage,
    ) {
        override fun get(): String? {
            return when (step) {
                PaymentStep.GET_SIGNATURE -> setLoading.errorMessage.get()
                PaymentStep.PROCESS_PAYMENT -> message.get()
                PaymentStep.POLL_ORDER -> pollOrderInfo.errorMessage.get()
            }
        }
    }

    /**
     * Switches to the payment-check text with loading on. With no reservation it posts Idle;
     * postValue allows this call from any thread.
     */
    fun showPaymentCheck() {
        message.set(stringProvider.getString(R.string.payment_check))
        showLoading(true)
        if (!reservationInfoProvider.hasReservation()) {
            mutableEvents.postValue(SingleEvent(ViewEvent.Idle))
        }
    }

    /**
     * True only when savedPaymentDetails asks to save the method and the reservation allows
     * saving. It throws if savedPaymentDetails is still null.
     */
    private fun canSaveRecurring(): Boolean {
        return savedPaymentDetails!!.savePaymentMethod && reservationInfoProvider.isSavingAllowed()
    }

    private fun showLoading(show: Boolean) {
        isLoading.set(show)
    }

    /**
     * The steps before the shopper's approval at PayPal: the reservation's signature ([signature]
     * reads it with the step's state), then PayPal's client token for it from the backend, handed
     * on with the request for the reservation's price and currency (one that saves PayPal where
     * the shopper chose so).
     */
    fun startPaymentFlow(signature: (ReservationSignatureStore) -> String?) {
        // Set before launching, so the observables show the signature store's progress, retry and
        // error while the signature is read.
        step = PaymentStep.GET_SIGNATURE
        // Clears an earlier failure so that, once the step moves to PROCESS_PAYMENT, retry is not
        // shown before the new token result arrives.
        hasError.set(false)
        viewModelScope.launch(ioDispatcher) {
            // A null signature ends the coroutine here with the step still at GET_SIGNATURE, which
            // leaves progress, retry and error to the signature store.
            paymentSignature = signature(setLoading) ?: return@launch
            step = PaymentStep.PROCESS_PAYMENT
            message.set(stringProvider.getString(R.string.paypal_connect))
            showLoading(true)
            // On Success, the result carries the client token id, price and currency; on Error, it
            // carries a message for showPayPalError.
            when (val token = canSavePaymentMethod.getClientToken(paymentSignature)) {
                is NetworkResult.Success -> viewModelScope.launch {
                    mutableEvents.value = SingleEvent(ViewEvent.StartPaymentFlow(token.data.clientTokenId))
                    // Comes after StartPaymentFlow, so an observer receives the client token
                    // before the request that follows it.
                    mutableEvents.value = SingleEvent(
                        if (canSaveRecurring()) {
                            ViewEvent.StartSavedCheckoutPayment(PayPalVaultRequest())
                        } else {
                            ViewEvent.StartOneTimeCheckoutPayment(
                                PayPalCheckoutRequest(token.data.reservationPrice).apply {
                                    currencyCode = token.data.reservationCurrency
                                }
                            )
                        }
                    )
                }
                is NetworkResult.Error -> showPayPalError(token.error.message())
            }
        }
    }

    /** The shopper approved at PayPal: the account's nonce goes into the commit. */
    fun commitApprovedPayment(nonce: String) {
        // Stored for startPayPalPayment, which sends it as the payment method token in the commit
        // details.
        paymentMethodToken = nonce
        startPayPalPayment()
    }

    /** The client token's request failed, or PayPal did not approve (the shopper canceled there): the step's message with retry. */
    fun showPayPalError(errorMessage: String = stringProvider.getString(R.string.payment_unkown_error_message)) {
        showLoading(false)
        hasError.set(true)
        message.set(errorMessage)
    }

    /** Retries the step that failed: the order's read once the payment is committed, else the flow from its start. */
    fun retry(signature: (ReservationSignatureStore) -> String?) {
        // POLL_ORDER is set only after a successful commit, so in that step retry calls pollOrder
        // again instead of committing a second time.
        if (step == PaymentStep.POLL_ORDER) {
            viewModelScope.launch(ioDispatcher) { pollOrderInfo.pollOrder(0) }
        } else {
            // For GET_SIGNATURE and PROCESS_PAYMENT the whole flow restarts, including reading the
            // signature.
            startPaymentFlow(signature)
        }
    }

    /**
     * Commits the payment with the approved nonce. The step stays at PROCESS_PAYMENT while
     * waiting; success moves on to polling, and failure leads to this step's error and retry.
     */
    fun startPayPalPayment() {
        step = PaymentStep.PROCESS_PAYMENT
        message.set(stringProvider.getString(R.string.payment_check))
        showLoading(true)
        viewModelScope.launch(ioDispatcher) {
            // Needs paymentSignature and savedPaymentDetails already set. A missing passenger
            // count is sent as 0, and the return URL is the API base URL with /braintree appended.
            val commitResult = canSavePaymentMethod.startPayment(
                numberOfPassengers = reservationInfoProvider.getPassengerCount() ?: 0,
                reservationId = reservationInfoProvider.getReservationId(),
                email = reservationInfoProvider.getEmail(),
                returnUrl = apiConfig.baseUrl + "/braintree",
                signature = paymentSignature,
                paymentDetails = RemotePayPalPaymentDetails(
                    "android",
                    savedPaymentDetails!!.customerId,
                    deviceData,
                    canSaveRecurring(),
                    paymentMethodToken
                )
            )
            
            when (commitResult) {
                is PaymentCommitResult.Success -> {
                    // A save is tried only after a successful commit and only when it is requested
                    // and allowed. The commit's outcome does not depend on the save.
                    if (canSaveRecurring()) {
                        val recurringDetails = commitResult.response.recurringDetails
                        // A response with no recurring details is reported to the screen as a save
                        // failure with a generic message, using postValue because this runs on the
                        // IO dispatcher.
                        if (recurringDetails != null) {
                            val recurring = RecurringDetails(
                                customerId = recurringDetails.customerId,
                                paymentMethodToken = recurringDetails.paymentMethodToken
                            )
                            // Both tokens must be non-blank. For example, a customer id of null or
                            // "  " skips the save and emits no event.
                            if (canSaveRecurring() &&
                                recurring.paymentMethodToken.isNotBlank() &&
                                recurring.customerId?.isNotBlank() == true
                            ) {
                                // fire and forget request to save PayPal payment method
                                viewModelScope.launch(ioDispatcher) {
                                    // Launched as its own coroutine, so the code below sets
                                    // POLL_ORDER and starts polling without waiting for the save.
                                    PayPalSaveMethodParams(
                                        savedCustomerId = recurring.customerId.orEmpty(),
                                        cartId = reservationInfoProvider.getReservationId(),
                                        email = reservationInfoProvider.getEmail(),
                                        paymentMethodToken = recurring.paymentMethodToken,
                                        numberOfPassengers = reservationInfoProvider.getPassengerCount() ?: 0,
                                        paymentSignature = paymentSignature,
                                    ).run {
                                        val saveResponse = canSavePaymentMethod.savePaypal(this)
                                        if (saveResponse is SavePaymentMethodResult.Failure) {
                                            // Only a failed save is shown to the screen, switching
                                            // to the main dispatcher to set the event with value;
                                            // a successful save emits nothing.
                                            viewModelScope.launch {
                                                val errorMessage = when (val result = saveResponse) {
                                                    is SavePaymentMethodResult.Failure -> result.errorMessage
                                                    is SavePaymentMethodResult.Success -> stringProvider.getString(R.string.saved_payment_access_error_unknown)
                                                }
                                                mutableEvents.value = SingleEvent(
                                                    ViewEvent.FailedToSavePaymentMethod(errorMessage)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            mutableEvents.postValue(
                                SingleEvent(
                                    ViewEvent.FailedToSavePaymentMethod(
                                        stringProvider.getString(R.string.saved_payment_access_error_unknown)
                                    )
                                )
                            )
                        }
                    }
                    // Switches the observables to the poller before polling, so its progress and
                    // errors are shown and retry polls again.
                    step = PaymentStep.POLL_ORDER
                    // The poller is given the hash from the commit response before pollOrder is
                    // called.
                    pollOrderInfo.paymentHash = commitResult.response.paymentHash
                    pollOrderInfo.pollOrder(0)
                }
                is PaymentCommitResult.Failure -> {
                    // A failure keeps the step at PROCESS_PAYMENT, so retry restarts the flow from
                    // the signature.
                    showLoading(false)

                    // A blank error message breaks the API contract; report it and show a generic one
                    val errorMessage = commitResult.errorMessage.let { failureMessage ->
                        if (failureMessage.isBlank()) {
                            val e =
                                IllegalStateException(
                                    "Broken error api contract is detected. Payment commit Failure status should contain error message, but was:$failureMessage"
                                )
                            e.logError()
                            stringProvider.getString(R.string.message_error_on_server)
                        } else {
                            failureMessage
                        }
                    }
                    // Has the same effect as showPayPalError: hasError shows retry, and message
                    // carries the text through errorMessage.
                    hasError.set(true)
                    message.set(errorMessage)
                    isProgress.set(false)
                    // The report uses the final text, so a blank server message is reported as the
                    // generic one.
                    errorHandler.report(savedPaymentDetails!!, errorMessage)
                }
            }
        }
    }

    /**
     * Each event is delivered once through SingleEvent. A token success sends StartPaymentFlow and
     * then one of the two checkout events. FailedToSavePaymentMethod follows a commit whose save
     * went wrong.
     */
    internal sealed class ViewEvent {
        data class RequiredExtrasNotFound(val message: String) : ViewEvent()
        data class StartPaymentFlow(val clientToken: String?) : ViewEvent()
        data class StartOneTimeCheckoutPayment(val request: PayPalCheckoutRequest) : ViewEvent()
        data class StartSavedCheckoutPayment(val request: PayPalVaultRequest) : ViewEvent()
        data class FailedToSavePaymentMethod(val message: String) : ViewEvent()
        object Idle : ViewEvent()
    }

    /**
     * Declared in flow order. Each value picks the source for isProgress, isRetryVisible and
     * errorMessage, and POLL_ORDER also routes retry to polling.
     */
    private enum class PaymentStep {
        GET_SIGNATURE,
        PROCESS_PAYMENT,
        POLL_ORDER,
    }
}
