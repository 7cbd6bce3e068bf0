package t60

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import y7.ErrorReporter

/**
 * Pays the reservation by PayPal: commits the payment (signed with the reservation's token) and
 * then reads the order of the committed payment, showing the view model's progress and message.
 */
class PayPalPaymentFragment : Fragment() {

    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore
    lateinit var passengerStore: PassengerStore
    lateinit var currencyStorage: CurrencyStorage
    lateinit var apiConfig: ApiConfig
    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var binding: PaypalPaymentFragmentBinding
    lateinit var viewModel: PayPalViewModel

    private val refresh = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            binding.root.post { show() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        val repository = PayPalRepository(networkService, connectionChecker, converterFactory, errorStringProvider)
        val pollOrderInfo = PollOrderInfo(networkService, connectionChecker, converterFactory, errorStringProvider)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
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
        binding = PaypalPaymentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isProgress.addOnPropertyChangedCallback(refresh)
        viewModel.errorMessage.addOnPropertyChangedCallback(refresh)
        show()
        if (savedInstanceState == null) {
            viewModel.savedPaymentDetails = SavedPaymentDetails(
                requireArguments().getBoolean("extra_paypal_recurrent_payment"), ""
            )
            viewModel.paymentSignature = reservationStore.reservation?.token.orEmpty()
            viewModel.startPayPalPayment()
        }
    }

    override fun onDestroyView() {
        viewModel.isProgress.removeOnPropertyChangedCallback(refresh)
        viewModel.errorMessage.removeOnPropertyChangedCallback(refresh)
        super.onDestroyView()
    }

    private fun show() {
        binding.progress.visibility = if (viewModel.isProgress.get()) View.VISIBLE else View.GONE
        binding.errorMessage.text = viewModel.errorMessage.get()
        binding.errorMessage.visibility = if (viewModel.errorMessage.get().isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
