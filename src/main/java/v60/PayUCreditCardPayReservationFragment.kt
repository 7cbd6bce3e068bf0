/*
 * Shows PayU's card form in a WebView and watches it for the app's redirect address. onViewCreated
 * installs a WebViewClient that catches that address. It then asks the backend on a background
 * thread to start the payment and loads the page whose address comes back. Every request goes
 * through background, which shows the progress bar and queues the task on one shared single-thread
 * executor. Each result comes back through ui, which posts to the main thread and runs only while
 * the view exists. A caught redirect starts readOrder. readOrder polls the order, then either
 * finishes the activity with the order id or shows an error.
 */
package v60

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.bravatro.mobile.consumer.GreyhoundApplication
import e60.PayuCreditCardPayReservationFragmentBinding
import java.util.concurrent.Executors
import n50.RedirectUrlProvider
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import reservation.PollOrderInfo
import reservation.ReservationStore
import retrofit2.Converter
import w50.AdyenPayReservationFragment

/**
 * Pays the reservation by card at PayU: the backend starts the payment and gives the address of
 * PayU's card form, shown here; when the form sends the shopper back to the app's redirect address,
 * the screen reads whether the order was made. A made order ends the payment screen with RESULT_OK.
 */
class PayUCreditCardPayReservationFragment : Fragment() {

    /**
     * These dependencies are filled in by the injection call in onCreate, which must run before
     * onViewCreated reads any of them.
     */
    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore
    lateinit var redirectUrlProvider: RedirectUrlProvider

    lateinit var binding: PayuCreditCardPayReservationFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayuCreditCardPayReservationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored reservation, the screen stays empty: no client is installed and no
        // payment is started.
        val reservationId = reservationStore.reservation?.id ?: return
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Matching is by prefix, so an address that extends the redirect address, for
                // example with a query, also counts. Any other address loads normally in the
                // WebView.
                if (!request.url.toString().startsWith(redirectUrlProvider.redirectUrl())) {
                    return false
                }
                readOrder(reservationId)
                // Returning true keeps the WebView from loading the redirect address itself.
                return true
            }
        }
        // requireArguments throws if no arguments were set. A missing key reads as false.
        val isSaved = requireArguments().getBoolean("is_saved_payment")
        background {
            val result = NetworkResult.execute(
                networkService.payByPayU(reservationId, isSaved, redirectUrlProvider.redirectUrl()),
                connectionChecker, converterFactory, errorStringProvider
            )
            ui {
                when (result) {
                    is NetworkResult.Success -> binding.webView.loadUrl(result.data.paymentViewUrl)
                    is NetworkResult.Error -> showError(result.error.message())
                }
            }
        }
    }

    private fun readOrder(reservationId: String) {
        val pollOrderInfo = PollOrderInfo(networkService, connectionChecker, converterFactory, errorStringProvider)
        background {
            val result = pollOrderInfo.poll(reservationId)
            ui {
                if (result is PollOrderInfo.Result.OrderCreated) {
                    requireActivity().setResult(
                        Activity.RESULT_OK, Intent().putExtra(AdyenPayReservationFragment.EXTRA_ORDER_ID, result.orderId)
                    )
                    requireActivity().finish()
                } else {
                    // The poller's own message is preferred. The generic payment error is shown
                    // only when it gave none.
                    showError(pollOrderInfo.errorMessage.get() ?: getString(com.bravatro.mobile.consumer.R.string.payment_unkown_error_message))
                }
            }
        }
    }

    private fun showError(message: String) {
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
    }

    /**
     * The executor is static and single-threaded, so tasks from every instance run one at a time,
     * in the order they were queued.
     */
    private fun background(task: () -> Unit) {
        binding.progress.visibility = View.VISIBLE
        executor.execute(task)
    }

    private fun ui(task: () -> Unit) {
        mainHandler.post {
            // After onDestroyView the view is null, so the result is dropped and the spinner of
            // the destroyed view is left as it was.
            if (view != null) {
                binding.progress.visibility = View.GONE
                task()
            }
        }
    }

    companion object {
        /**
         * Kept in the companion object, so every instance of this fragment shares one executor and
         * one main-thread handler.
         */
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
