package w50

import android.content.Intent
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
import reservation.ReservationStore
import retrofit2.Call
import retrofit2.Converter

/**
 * Pays the stored reservation with payment details of type [T]: the backend checks them and
 * records the payment. A paid reservation ends the payment screen with RESULT_OK and its order id;
 * an error is shown through [showError].
 */
abstract class AdyenPayReservationFragment<T> : Fragment() {

    lateinit var networkService: NetworkService
    lateinit var connectionChecker: ConnectionChecker
    lateinit var converterFactory: Converter.Factory
    lateinit var errorStringProvider: ErrorStringProvider
    lateinit var reservationStore: ReservationStore

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireContext().applicationContext as GreyhoundApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    protected abstract fun showProgress(progress: Boolean)

    protected abstract fun showError(message: String)

    /** The provider sent the shopper back: the reservation's payment is read again. */
    open fun onRedirectIntent(intent: Intent) {
        val reservationId = reservationStore.reservation?.id ?: return
        run(networkService.reservationStatus(reservationId))
    }

    protected fun run(call: Call<RemoteReservationStatus>) {
        showProgress(true)
        executor.execute {
            val result = NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
            mainHandler.post {
                if (!isAdded) return@post
                showProgress(false)
                when (result) {
                    is NetworkResult.Success -> if (result.data.isPaid()) complete(result.data.orderId)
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
