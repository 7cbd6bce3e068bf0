package w50

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.bravatro.mobile.consumer.GreyhoundApplication
import de.braberio.network.entity.payment.RemoteReservationStatus
import java.util.concurrent.Executors
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import paymentflow.ProviderPayment
import paymentflow.StepState
import reservation.ReservationStore
import retrofit2.Call
import retrofit2.Converter

/**
 * Pays the stored reservation with payment details of type [T]: the backend checks them and
 * records the payment, or the shopper completes it at the provider ([startRedirect]). A paid
 * reservation ends the payment screen with RESULT_OK and its order id; an error, or a payment not
 * made yet, is shown through [showError], after which [retry] runs the step again.
 */
abstract class AdyenPayReservationFragment<T> : Fragment() {

    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore
    lateinit var providerPayment: ProviderPayment

    private val mainHandler = Handler(Looper.getMainLooper())
    private val state = StepState()
    protected var retry: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    protected abstract fun showProgress(progress: Boolean)

    protected abstract fun showError(message: String)

    /** The provider sent the shopper back: the reservation's payment is read again. */
    open fun onRedirectIntent(intent: Intent) {
        val reservationId = reservationStore.reservation?.id ?: return
        retry = { onRedirectIntent(intent) }
        run(networkService.reservationStatus(reservationId))
    }

    /**
     * Starts a payment that the shopper completes at the provider: the reservation's payment
     * signature, the method's payment with it ([send] makes its request), and the shopper sent to
     * the address its answer gives ([address]).
     */
    protected fun <A> startRedirect(send: (ProviderPayment.Request) -> Call<A>, address: (A) -> String?) {
        retry = { startRedirect(send, address) }
        showProgress(true)
        executor.execute {
            val url = providerPayment.signature(state)?.let { providerPayment.start(state, it, send) }?.let(address)
            mainHandler.post {
                if (!isAdded) return@post
                showProgress(false)
                if (url != null) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    showError(state.errorMessage.get() ?: getString(com.bravatro.mobile.consumer.R.string.payment_unkown_error_message))
                }
            }
        }
    }

    protected fun run(call: Call<RemoteReservationStatus>) {
        showProgress(true)
        executor.execute {
            val result = NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
            mainHandler.post {
                if (!isAdded) return@post
                showProgress(false)
                when (result) {
                    is NetworkResult.Success -> if (result.data.isPaid()) complete(result.data.orderId) else showError(errorStringProvider.paymentPending())
                    is NetworkResult.Error -> showError(result.error.message())
                }
            }
        }
    }

    private fun complete(orderId: String?) {
        val activity = requireActivity()
        activity.setResult(android.app.Activity.RESULT_OK, Intent().putExtra(EXTRA_ORDER_ID, orderId))
        activity.finish()
    }

    companion object {
        const val ARG_PAYMENT_DATA = "payment_data"
        const val EXTRA_ORDER_ID = "order_id"
        private val executor = Executors.newCachedThreadPool()
    }
}
