package y60

import android.app.Activity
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
import com.bravatro.mobile.consumer.GreyhoundApplication
import de.braberio.payments.ui.pix.pay.AdyenPixPayReservationViewModel
import de.braberio.payments.ui.pix.pay.PixPaymentFlow
import e60.AdyenPixPayReservationFragmentBinding
import events.SingleEvent
import java.util.concurrent.Executors
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import paymenthash.PaymentHashLocalStore
import reservation.PollOrderInfo
import reservation.ReservationSignatureStore
import reservation.ReservationStore
import resource.ResourceProvider
import retrofit2.Converter
import w50.AdyenPayReservationFragment
import w50.AdyenRedirectHandler

/**
 * Pays the reservation by Pix: the shopper pays in the bank's app and the provider sends them
 * back; the redirect moves the screen on to reading whether the order was made. A made order ends
 * the payment screen with RESULT_OK.
 */
class AdyenPixPayReservationFragment : Fragment(), AdyenRedirectHandler {

    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore

    lateinit var binding: AdyenPixPayReservationFragmentBinding
    lateinit var viewModel: AdyenPixPayReservationViewModel
    private lateinit var pollOrderInfo: PollOrderInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        pollOrderInfo = PollOrderInfo(networkService, connectionChecker, converterFactory, errorStringProvider)
        val resourceProvider = ResourceProvider(requireContext().applicationContext)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AdyenPixPayReservationViewModel(
                ReservationSignatureStore(),
                pollOrderInfo,
                PixPaymentFlow(resourceProvider) { requireActivity().finish() },
                resourceProvider,
                PaymentHashLocalStore(),
            ) as T
        })[AdyenPixPayReservationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenPixPayReservationFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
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
    }

    override fun handleRedirect(intent: Intent) {
        val reservationId = reservationStore.reservation?.id ?: return
        viewModel.step = AdyenPixPayReservationViewModel.ReservationStep.POLL_ORDER
        executor.execute {
            val result = pollOrderInfo.poll(reservationId)
            mainHandler.post { viewModel.resultLiveData.value = SingleEvent(result) }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
