/*
 * Connects a PayPal view model to its layout and to the Braintree SDK. onCreate injects the
 * dependencies and builds the view model through an inline factory, handing it the same
 * PollOrderInfo the fragment keeps. onViewCreated registers one redraw callback on four observable
 * fields and turns view-model events into PayPalClient calls. The PayPalClient's results flow back
 * into the view model, and show() redraws from the observable fields. onDestroyView removes
 * exactly the callbacks that onViewCreated added.
 */
package t60

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.bravatro.mobile.consumer.GreyhoundApplication
import currency.CurrencyStorage
import data.PassengerStore
import de.braberio.payments.ui.paypal.PayPalViewModel
import dr.ApiConfig
import e60.PaypalPaymentFragmentBinding
import gy.PayPalRepository
import kotlinx.coroutines.CoroutineDispatcher
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import paymentflow.ProviderPayment
import ow.CheckoutGateway
import py.CartInfoProvider
import reservation.PollOrderInfo
import reservation.ReservationSignatureStore
import reservation.ReservationStore
import reservationinfo.ReservationInfoProvider
import resource.ResourceProvider
import retrofit2.Converter
import ry.SavedPaymentDetails
import vy.PaymentParams
import vy.PaymentProvider
import vy.PaymentRequestBuilder
import w50.AdyenPayReservationFragment
import y7.ErrorReporter

/**
 * Pays the reservation by PayPal, running the view model's steps: the reservation's signature,
 * PayPal's client token for it, the shopper's approval at PayPal (the Braintree SDK switches to
 * the browser and back through PayPalActivity's return address), the commit with the approved
 * account's nonce, and the read of its order. A made order ends the screen with RESULT_OK; a
 * failed step (or a cancel at PayPal) shows its message with retry.
 */
class PayPalPaymentFragment : Fragment(), PayPalListener {

    /**
     * Filled by the app component's inject call in onCreate; reading any of these before then
     * throws.
     */
    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore
    lateinit var passengerStore: PassengerStore
    lateinit var currencyStorage: CurrencyStorage
    lateinit var apiConfig: ApiConfig
    lateinit var ioDispatcher: CoroutineDispatcher
    lateinit var providerPayment: ProviderPayment

    /**
     * Set in onCreateView, so show() and the refresh callback must not run before the view exists.
     */
    lateinit var binding: PaypalPaymentFragmentBinding
    lateinit var viewModel: PayPalViewModel
    /**
     * The same instance goes into the view model and is observed here for the order result.
     */
    private lateinit var pollOrderInfo: PollOrderInfo
    /**
     * Stays null until the view model sends StartPaymentFlow, so tokenize events arriving earlier
     * are skipped by the safe calls.
     */
    private var payPalClient: PayPalClient? = null

    /**
     * One callback serves all four observed fields: any change posts a full redraw to the root
     * view's queue, so it runs on the main thread after the current change.
     */
    private val refresh = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            binding.root.post { show() }
        }
    }

    /**
     * Injection runs first because the repository, the poller and the view-model factory below all
     * read injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The repository goes only to the view model, while PollOrderInfo is also kept in a field
        // because show() reads its result.
        val repository = PayPalRepository(networkService, connectionChecker, converterFactory, errorStringProvider)
        pollOrderInfo = PollOrderInfo(networkService, connectionChecker, converterFactory, errorStringProvider)
        // Scoped to this fragment, the provider returns a stored view model if one exists and
        // calls the factory only when none is stored.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and builds a
            // PayPalViewModel for any request.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PayPalViewModel(
                ReservationInfoProvider(reservationStore, passengerStore), PaymentRequestBuilder(), PaymentParams(), CheckoutGateway(),
                CartInfoProvider(), currencyStorage, repository, ReservationSignatureStore(), pollOrderInfo,
                PaymentProvider(), apiConfig, ErrorReporter(), ResourceProvider(requireContext().applicationContext),
                ioDispatcher
            ) as T
        })[PayPalViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToParent leaves adding the returned root to the fragment
        // manager.
        binding = PaypalPaymentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered for each new view; onDestroyView removes the same four, so a recreated view
        // does not stack callbacks.
        viewModel.isProgress.addOnPropertyChangedCallback(refresh)
        viewModel.errorMessage.addOnPropertyChangedCallback(refresh)
        viewModel.isRetryVisible.addOnPropertyChangedCallback(refresh)
        pollOrderInfo.result.addOnPropertyChangedCallback(refresh)
        // Events are delivered only while the view lives. StartPaymentFlow builds the PayPal
        // client from the client token (empty when null) with this fragment as listener. Both
        // checkout events tokenize the account with their request, and any other content is
        // ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is PayPalViewModel.ViewEvent.StartPaymentFlow -> payPalClient =
                    PayPalClient(this, BraintreeClient(requireContext(), content.clientToken.orEmpty())).also { it.setListener(this) }
                is PayPalViewModel.ViewEvent.StartOneTimeCheckoutPayment -> payPalClient?.tokenizePayPalAccount(requireActivity(), content.request)
                is PayPalViewModel.ViewEvent.StartSavedCheckoutPayment -> payPalClient?.tokenizePayPalAccount(requireActivity(), content.request)
                else -> Unit
            }
        }
        // Retry passes the same signature supplier as the first start, so a retried flow signs the
        // reservation the same way.
        binding.retry.setOnClickListener { viewModel.retry { providerPayment.signature(it) } }
        // Draws the current state once now, since the callbacks fire only on later changes.
        show()
        // Runs only on a fresh start; when state is restored, the payment flow is not started a
        // second time.
        if (savedInstanceState == null) {
            // The recurrent flag defaults to false when the argument is missing, but
            // requireArguments throws if the fragment has no arguments.
            viewModel.savedPaymentDetails = SavedPaymentDetails(
                requireArguments().getBoolean("extra_paypal_recurrent_payment"), ""
            )
            viewModel.startPaymentFlow { providerPayment.signature(it) }
        }
    }

    /**
     * Braintree calls this after the shopper approves, and the nonce's string is what the view
     * model commits.
     */
    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) = viewModel.commitApprovedPayment(payPalAccountNonce.string)

    /**
     * The exception is not inspected, so every failure takes the same view-model error path.
     */
    override fun onPayPalFailure(error: Exception) = viewModel.showPayPalError()

    /**
     * Removing the callbacks first keeps any later change from posting a redraw into a destroyed
     * view.
     */
    override fun onDestroyView() {
        viewModel.isProgress.removeOnPropertyChangedCallback(refresh)
        viewModel.errorMessage.removeOnPropertyChangedCallback(refresh)
        viewModel.isRetryVisible.removeOnPropertyChangedCallback(refresh)
        pollOrderInfo.result.removeOnPropertyChangedCallback(refresh)
        super.onDestroyView()
    }

    private fun show() {
        val result = pollOrderInfo.result.get()
        // Several fields can change after the order is made, each posting a redraw. The
        // isFinishing check keeps the second and later redraws from setting the result and
        // finishing again.
        if (result is PollOrderInfo.Result.OrderCreated && !requireActivity().isFinishing) {
            // The order id goes back under the Adyen fragment's extra key, so the caller reads the
            // same key from either payment screen.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(AdyenPayReservationFragment.EXTRA_ORDER_ID, result.orderId))
            requireActivity().finish()
        }
        binding.retry.visibility = if (viewModel.isRetryVisible.get()) View.VISIBLE else View.GONE
        binding.progress.visibility = if (viewModel.isProgress.get()) View.VISIBLE else View.GONE
        binding.errorMessage.text = viewModel.errorMessage.get()
        // A null or empty error text hides the message view, and any other text shows it.
        binding.errorMessage.visibility = if (viewModel.errorMessage.get().isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
