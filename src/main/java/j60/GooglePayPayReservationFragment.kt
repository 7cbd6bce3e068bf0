/*
 * Runs the Google Pay checkout in steps. onCreate injects the services and builds a production
 * PaymentsClient, and the first onViewCreated asks whether the wallet can pay with the card
 * methods in PAYMENT_METHODS; a ready wallet gets the payment sheet. The host activity hands the
 * sheet's answer to handleActivityResult, which ends the activity on anything but RESULT_OK and
 * otherwise polls the order. Polling runs on a background thread shared by all instances and posts
 * its result back to the main thread.
 */
package j60

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravatro.mobile.consumer.GreyhoundApplication
import com.bravatro.mobile.consumer.R
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import e60.GooglePayPayReservationFragmentBinding
import i60.GooglePayActivityResultHandler
import java.util.concurrent.Executors
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import reservation.PollOrderInfo
import reservation.ReservationStore
import retrofit2.Converter
import w50.AdyenPayReservationFragment

/**
 * Pays the reservation with Google Pay: when the device's wallet is ready, its payment sheet is
 * shown (request code 1); the sheet's answer moves the screen on to reading whether the order was
 * made. A wallet that is not ready leaves the screen's message.
 */
open class GooglePayPayReservationFragment : Fragment(), GooglePayActivityResultHandler {

    /**
     * Set by the app component in onCreate; reading one earlier throws because it is lateinit.
     */
    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore

    lateinit var binding: GooglePayPayReservationFragmentBinding
    private lateinit var paymentsClient: PaymentsClient

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        paymentsClient = Wallet.getPaymentsClient(
            requireActivity(),
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GooglePayPayReservationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: a recreated fragment does not check readiness or open the sheet
        // again.
        if (savedInstanceState == null) {
            paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(PAYMENT_METHODS)).addOnCompleteListener { task ->
                if (task.isSuccessful && task.result == true) {
                    showPaymentSheet()
                } else {
                    showMessage(getString(R.string.payment_google_pay_not_available))
                }
            }
        }
    }

    /** Shows the wallet's payment sheet, whose answer comes back to the activity with request code 1. */
    protected open fun showPaymentSheet() {
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(PAYMENT_METHODS)), requireActivity(), 1
        )
    }

    override fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            requireActivity().finish()
            return
        }
        // data is not read; whether the order exists is asked of the server by reservation id.
        readOrder()
    }

    /** Reads whether the reservation's payment made an order; a made order ends the screen with RESULT_OK. */
    protected fun readOrder() {
        // Without a stored reservation nothing happens, and no progress or message is shown.
        val reservationId = reservationStore.reservation?.id ?: return
        val pollOrderInfo = PollOrderInfo(networkService, connectionChecker, converterFactory, errorStringProvider)
        binding.progress.visibility = View.VISIBLE
        executor.execute {
            val result = pollOrderInfo.poll(reservationId)
            mainHandler.post {
                // The fragment may have been removed while polling; its result is then dropped
                // without touching the binding.
                if (!isAdded) return@post
                binding.progress.visibility = View.GONE
                when (result) {
                    is PollOrderInfo.Result.OrderCreated -> {
                        requireActivity().setResult(
                            Activity.RESULT_OK, Intent().putExtra(AdyenPayReservationFragment.EXTRA_ORDER_ID, result.orderId)
                        )
                        requireActivity().finish()
                    }
                    else -> showMessage(pollOrderInfo.errorMessage.get() ?: getString(R.string.payment_unkown_error_message))
                }
            }
        }
    }

    private fun showMessage(message: String) {
        binding.progress.visibility = View.GONE
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The same JSON serves both the readiness check and the payment sheet request.
         */
        const val PAYMENT_METHODS = "{\"apiVersion\":2,\"apiVersionMinor\":0,\"allowedPaymentMethods\":" +
            "[{\"type\":\"CARD\",\"parameters\":{\"allowedAuthMethods\":[\"PAN_ONLY\",\"CRYPTOGRAM_3DS\"]," +
            "\"allowedCardNetworks\":[\"VISA\",\"MASTERCARD\"]}}]}"
        /**
         * One thread for the process, shared by all instances, so polls run one at a time in
         * submission order.
         */
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
