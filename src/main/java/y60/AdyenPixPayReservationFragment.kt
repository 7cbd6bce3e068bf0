/*
 * Network steps run on one background thread, and their results come back to the main thread
 * through a main-looper handler. Both are shared by every instance of the fragment, so a payment
 * and a poll never overlap and run in the order they were submitted. The view model's step records
 * which stage is current, and the retry button reads it to repeat either the whole payment or only
 * the order poll. The code and the copy button appear only when the payment answer carries a QR
 * code action.
 */
package y60

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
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
import com.adyen.checkout.components.core.action.QrCodeAction
import com.adyen.checkout.core.exception.CheckoutException
import com.bravatro.mobile.consumer.GreyhoundApplication
import com.bravatro.mobile.consumer.R
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.pix.AdyenPixRequestParams
import de.braberio.payments.ui.pix.pay.AdyenPixPayReservationViewModel
import de.braberio.payments.ui.pix.pay.PixPaymentFlow
import e60.AdyenPixPayReservationFragmentBinding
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
import w50.AdyenRedirectHandler

/**
 * Pays the reservation by Pix, running the view model's steps: the reservation's signature, the
 * Pix payment started with it, whose code the shopper copies and pays in the bank's app; the
 * provider sends them back, and the redirect moves the screen on to reading whether the order was
 * made. A made order ends the payment screen with RESULT_OK; a failed step offers retry.
 */
class AdyenPixPayReservationFragment : Fragment(), AdyenRedirectHandler {

    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore
    lateinit var providerPayment: ProviderPayment

    lateinit var binding: AdyenPixPayReservationFragmentBinding
    lateinit var viewModel: AdyenPixPayReservationViewModel
    private lateinit var pollOrderInfo: PollOrderInfo
    private lateinit var signatureStore: ReservationSignatureStore
    private lateinit var paymentFlow: PixPaymentFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        pollOrderInfo = PollOrderInfo(networkService, connectionChecker, converterFactory, errorStringProvider)
        val resourceProvider = ResourceProvider(requireContext().applicationContext)
        signatureStore = ReservationSignatureStore()
        // The flow's failure callback shows its error message and then ends the screen through the
        // activity.
        paymentFlow = PixPaymentFlow(resourceProvider) { showMessageThenFinish(requireActivity(), paymentFlow.errorMessage.get()) }
        // The factory runs only when this fragment has no view model yet. It hands the new view
        // model the stores and flow built just above.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AdyenPixPayReservationViewModel(
                signatureStore,
                pollOrderInfo,
                paymentFlow,
                resourceProvider,
                PaymentHashLocalStore(),
            ) as T
        })[AdyenPixPayReservationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenPixPayReservationFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Using the view's lifecycle means bound live data stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLiveData.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() as? PollOrderInfo.Result.OrderCreated ?: return@observe
            requireActivity().setResult(
                Activity.RESULT_OK, Intent().putExtra(AdyenPayReservationFragment.EXTRA_ORDER_ID, result.orderId)
            )
            requireActivity().finish()
        }
        binding.retry.setOnClickListener {
            // Once the screen is polling for the order, retry repeats only the poll instead of
            // paying again.
            if (viewModel.step == AdyenPixPayReservationViewModel.ReservationStep.POLL_ORDER) pollOrder() else pay()
        }
        binding.copy.setOnClickListener {
            // If no clipboard service is available, the tap does nothing.
            requireContext().getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(getString(R.string.payment_pix_copy_code), binding.pixCode.text))
        }
        // Paying only on first creation keeps a recreated screen from starting a second payment.
        if (savedInstanceState == null) pay()
    }

    private fun pay() {
        val returnUrl = "flixadyencheckout://" + requireContext().packageName + "/pix"
        executor.execute {
            viewModel.step = AdyenPixPayReservationViewModel.ReservationStep.GET_SIGNATURE
            // A null signature here, or a null start answer below, ends the job without touching
            // the screen.
            val signature = providerPayment.signature(signatureStore) ?: return@execute
            viewModel.step = AdyenPixPayReservationViewModel.ReservationStep.PROCESS_PAYMENT
            val answer = providerPayment.start(paymentFlow, signature) {
                networkService.payByPix(AdyenPixRequestParams(
                    it.email, it.reservationId, totalInCents = it.totalInCents, currency = it.currency, returnUrl = returnUrl,
                    signature = it.signature, payment = RemotePaymentDetails(method = "adyen_pix"), garsatiaDeviceId = null,
                ))
            } ?: return@execute
            // Any action other than a QR code action leaves the code null, and that case is
            // treated as an error below.
            val code = (answer.action as? QrCodeAction)?.qrCodeData
            mainHandler.post {
                // The result can arrive after the view is gone, when binding would point at a dead
                // view.
                if (view == null) return@post
                if (code == null) {
                    viewModel.handleError(ComponentError(CheckoutException("The Pix payment has no code")))
                } else {
                    binding.pixCode.text = code
                    binding.pixCode.visibility = View.VISIBLE
                    binding.copy.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The shopper's return from the provider goes straight on to polling for the order.
     */
    override fun handleRedirect(intent: Intent) = pollOrder()

    private fun pollOrder() {
        // With no stored reservation, the poll is skipped and the step stays unchanged.
        val reservationId = reservationStore.reservation?.id ?: return
        viewModel.step = AdyenPixPayReservationViewModel.ReservationStep.POLL_ORDER
        executor.execute {
            val result = pollOrderInfo.poll(reservationId)
            // Posting keeps the live data write on the main thread. Wrapping the result in a
            // single event lets the observer act on it only once.
            mainHandler.post { viewModel.resultLiveData.value = SingleEvent(result) }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
