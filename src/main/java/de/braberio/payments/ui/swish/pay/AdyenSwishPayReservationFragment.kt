/*
 * Runs the Swish payment of the current reservation on a background thread and reports back on the
 * main thread. pay() sets the view model's step to GET_SIGNATURE, obtains a signature, sets
 * PROCESS_PAYMENT, sends the Swish request through providerPayment and opens the returned redirect
 * url. A new intent makes pollOrder() set POLL_ORDER and poll; an OrderCreated result sets
 * RESULT_OK with the order id and finishes the activity. The step decides whether retry polls
 * again or restarts pay().
 */
package de.braberio.payments.ui.swish.pay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.core.exception.CheckoutException
import com.bravatro.mobile.consumer.GreyhoundApplication
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.swish.AdyenSwishRequestParams
import e60.AdyenSwishPayReservationFragmentBinding
import events.SingleEvent
import java.util.concurrent.Executors
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import paymentflow.ProviderPayment
import paymentflow.showMessageThenFinish
import paymenthash.PaymentHashLocalStore
import reservation.PollOrderInfo
import reservation.ReservationSignatureStore
import reservation.ReservationStore
import resource.ResourceProvider
import retrofit2.Converter
import w50.AdyenPayReservationFragment
import newintent.NewIntentHandler
import redirect.RedirectUrlProvider

/**
 * Pays the reservation by Swish, running the view model's steps: the reservation's signature, the
 * Swish payment started with it, and the shopper sent to the Swish app, which sends them back; the
 * redirect moves the screen on to reading whether the order was made. A made order ends
 * the payment screen with RESULT_OK; a failed step offers retry.
 */
class AdyenSwishPayReservationFragment : Fragment(), NewIntentHandler {

    /**
     * Not assigned in this class; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore
    lateinit var providerPayment: ProviderPayment

    lateinit var binding: AdyenSwishPayReservationFragmentBinding
    lateinit var viewModel: AdyenSwishPayReservationViewModel
    private lateinit var pollOrderInfo: PollOrderInfo
    private lateinit var signatureStore: ReservationSignatureStore
    private lateinit var paymentFlow: SwishPaymentFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        pollOrderInfo = PollOrderInfo(networkService, connectionChecker, converterFactory, errorStringProvider)
        val resourceProvider = ResourceProvider(requireContext().applicationContext)
        signatureStore = ReservationSignatureStore()
        // The lambda reads paymentFlow and requireActivity only when invoked, so it shows the
        // flow's error message at that moment and needs the fragment attached then.
        paymentFlow = SwishPaymentFlow(resourceProvider) { showMessageThenFinish(requireActivity(), paymentFlow.errorMessage.get()) }
        // The factory runs only when this fragment's ViewModelStore holds no such view model yet;
        // after recreation the existing instance comes back with the objects it was first built
        // with.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AdyenSwishPayReservationViewModel(
                signatureStore,
                paymentFlow,
                pollOrderInfo,
                resourceProvider,
                PaymentHashLocalStore(),
            ) as T
        })[AdyenSwishPayReservationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenSwishPayReservationFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an OrderCreated result passes; any other content, or null from
        // getContentIfNotHandled, returns without finishing.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() as? PollOrderInfo.Result.OrderCreated ?: return@observe
            requireActivity().setResult(
                Activity.RESULT_OK, Intent().putExtra(AdyenPayReservationFragment.EXTRA_ORDER_ID, result.orderId)
            )
            requireActivity().finish()
        }
        binding.retry.setOnClickListener {
            // Once the order poll has started, retry polls again instead of calling pay(), which
            // would send a new payBySwish request.
            if (viewModel.step == AdyenSwishPayReservationViewModel.ReservationStep.POLL_ORDER) pollOrder() else pay()
        }
        // Paying starts only on first creation; a restored fragment does not send the request
        // again.
        if (savedInstanceState == null) pay()
    }

    private fun pay() {
        // Built here on the calling thread, where requireContext works, and captured by the
        // background task.
        val returnUrl = RedirectUrlProvider(requireContext())()
        executor.execute {
            viewModel.step = AdyenSwishPayReservationViewModel.ReservationStep.GET_SIGNATURE
            // A null signature, like a null payment answer below, ends the task with the step left
            // where it was.
            val signature = providerPayment.signature(signatureStore) ?: return@execute
            viewModel.step = AdyenSwishPayReservationViewModel.ReservationStep.PROCESS_PAYMENT
            val answer = providerPayment.start(paymentFlow, signature) {
                networkService.payBySwish(AdyenSwishRequestParams(
                    it.email, it.reservationId, totalInCents = it.totalInCents, currency = it.currency, returnUrl = returnUrl,
                    signature = it.signature, payment = RemotePaymentDetails(method = "adyen_swish"), garsatiaDeviceId = null,
                ))
            } ?: return@execute
            // Handled on the main thread and skipped if the view is gone by then; an action that
            // is not a RedirectAction gives a null url.
            mainHandler.post { if (view != null) openSwish((answer.action as? RedirectAction)?.url) }
        }
    }

    /** Sends the shopper to the Swish app; a missing app (or address) is the payment step's error. */
    private fun openSwish(url: String?) {
        // A missing url is reported to the view model as a component error, just as an app that
        // cannot be opened is below.
        if (url == null) return viewModel.handleError(ComponentError(CheckoutException("The Swish payment has no address")))
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // The view model tells a missing Swish app by the error's cause.
            viewModel.handleError(ComponentError(CheckoutException(e.message.orEmpty()).apply { initCause(e) }))
        }
    }

    override fun handleNewIntent(intent: Intent) = pollOrder()

    private fun pollOrder() {
        // Without a stored reservation nothing is polled and the step stays unchanged.
        val reservationId = reservationStore.reservation?.id ?: return
        viewModel.step = AdyenSwishPayReservationViewModel.ReservationStep.POLL_ORDER
        executor.execute {
            val result = pollOrderInfo.poll(reservationId)
            // The result reaches resultLiveData on the main thread, wrapped in a SingleEvent for
            // the observer in onViewCreated.
            mainHandler.post { viewModel.resultLiveData.value = SingleEvent(result) }
        }
    }

    companion object {
        /**
         * One thread shared by every instance of this fragment, so tasks from pay() and
         * pollOrder() run one at a time in submission order and can outlive the fragment's view,
         * hence the view check when posting back.
         */
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
