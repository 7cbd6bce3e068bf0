/*
 * A saved-card payment takes four network calls in a fixed order. On view creation the card is
 * loaded, which enables paying. Pressing pay loads the reservation's status to get its shopper
 * reference and hands it, with the card id, to the view model's confirmPayment. When the view
 * model emits PayConfirmed, the card is charged with the encrypted security code. Every call goes
 * through run, which works on a background thread and reports back on the main thread.
 */
package d60

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cardbrands.CreditCardBrand
import com.bravatro.mobile.consumer.GreyhoundApplication
import com.google.android.play.core.appupdate.d_2
import de.braberio.network.entity.payment.RemoteSavedCard
import de.braberio.payments.ui.creditcard.savedinput.AdyenSavedCreditCardInputViewModel
import de.braberio.payments.ui.creditcard.savedinput.AdyenSavedCreditCardInputViewModel.SavedCreditCardInputState
import dependencies.Providers
import e60.AdyenSavedCreditCardInputFragmentBinding
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import ow.CheckoutGateway
import paymentmethods.AvailablePaymentMethods
import reservation.ReservationStore
import resource.ResourceProvider
import retrofit2.Call
import retrofit2.Converter
import tracking.Analytics
import w50.AdyenPayReservationFragment

/**
 * Pays with a saved card (given by "saved_credit_card_id"): shows the card the backend holds under
 * that id, takes its security code, and pays the reservation with it as the reservation's shopper.
 * A paid reservation ends the payment screen with RESULT_OK; a refusal shows the backend's message.
 */
class AdyenSavedCreditCardInputFragment : Fragment() {

    /**
     * Set by the app component's inject call in onCreate; reading one earlier throws.
     */
    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore
    lateinit var availablePaymentMethods: AvailablePaymentMethods
    lateinit var analytics: Analytics
    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var binding: AdyenSavedCreditCardInputFragmentBinding
    lateinit var viewModel: AdyenSavedCreditCardInputViewModel
    private var savedCard: RemoteSavedCard? = null

    /**
     * Pay needs both a loaded card and the view model's approval. With the code typed but the card
     * still loading, the button stays disabled.
     */
    private val payEnabled = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            binding.payButton.isEnabled = savedCard != null && viewModel.isPayButtonEnabled.get()
        }
    }

    /**
     * Injection must run before super.onCreate and before the factory below reads the injected
     * fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        val providers = Providers(availablePaymentMethods, ResourceProvider(requireContext().applicationContext))
        // The factory builds the view model from the injected collaborators, and ViewModelProvider
        // keeps it across configuration changes.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AdyenSavedCreditCardInputViewModel(
                CheckoutGateway(), reservationStore, d_2(), providers, analytics, ioDispatcher
            ) as T
        })[AdyenSavedCreditCardInputViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenSavedCreditCardInputFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt gives 0 when the argument is absent, so that id would be requested
        // instead.
        val savedCreditCardId = requireArguments().getInt("saved_credit_card_id")
        // Registered here and removed in onDestroyView, so the callback never writes to a
        // destroyed binding.
        viewModel.isPayButtonEnabled.addOnPropertyChangedCallback(payEnabled)
        binding.securityCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = viewModel.securityCode.set(s.toString())
        })
        binding.payButton.setOnClickListener {
            // Until the card has loaded, a press does nothing.
            val card = savedCard ?: return@setOnClickListener
            // The shopper is the reservation's, as the backend knows it, not the one the card names
            run(networkService.reservationStatus(reservationStore.reservation?.id ?: return@setOnClickListener)) {
                viewModel.confirmPayment(it.shopperReference.orEmpty(), card.id)
            }
        }
        viewModel.results.observe(viewLifecycleOwner) { event ->
            val state = event.getContentIfNotHandled() as? SavedCreditCardInputState.PayConfirmed ?: return@observe
            val reservationId = reservationStore.reservation?.id ?: return@observe
            run(networkService.paySavedCard(
                reservationId, state.savedCreditCardId, state.shopperReference,
                state.cardPaymentData.cardPaymentMethod.encryptedSecurityCode.orEmpty()
            )) { status ->
                requireActivity().setResult(
                    Activity.RESULT_OK, Intent().putExtra(AdyenPayReservationFragment.EXTRA_ORDER_ID, status.orderId)
                )
                // The result carries the order id back to whoever started the activity.
                requireActivity().finish()
            }
        }
        // This first call fills savedCard; the pay button cannot act until it answers.
        run(networkService.savedCard(savedCreditCardId)) { card ->
            savedCard = card
            // The brand must equal an enum name exactly; an unknown brand leaves it null.
            viewModel.creditCardBrand = CreditCardBrand.values().firstOrNull { it.name == card.brand }
            binding.cardDescription.text = card.maskedNumber
            // savedCard is not observable, so the enabled rule is re-evaluated by hand once it
            // changes.
            payEnabled.onPropertyChanged(null, 0)
        }
    }

    override fun onDestroyView() {
        viewModel.isPayButtonEnabled.removeOnPropertyChangedCallback(payEnabled)
        super.onDestroyView()
    }

    /** Runs the call off the main thread; its answer goes to onSuccess, a refusal to the error text. */
    private fun <T> run(call: Call<T>, onSuccess: (T) -> Unit) {
        binding.progress.visibility = View.VISIBLE
        executor.execute {
            val result = NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
            mainHandler.post {
                // Once the view is gone, the answer is dropped, including onSuccess, because the
                // binding would be stale.
                if (view == null) return@post
                binding.progress.visibility = View.GONE
                when (result) {
                    is NetworkResult.Success -> onSuccess(result.data)
                    is NetworkResult.Error -> {
                        binding.errorMessage.text = result.error.message()
                        binding.errorMessage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance, so calls queue on one thread in submission order, including
         * calls from a screen shown again.
         */
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
