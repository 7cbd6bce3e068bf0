package reservation

import androidx.databinding.ObservableField
import de.braberio.network.entity.payment.RemoteReservationStatus
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import paymentflow.StepState
import retrofit2.Call
import retrofit2.Converter

/**
 * Reads whether the reservation's payment made an order (after the shopper comes back from the
 * provider), with its progress, retry and error state; a payment not made yet shows its message
 * with retry.
 */
class PollOrderInfo(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) : StepState() {

    sealed class Result {
        data class OrderCreated(val orderId: String?) : Result()
        object PaymentPending : Result()
        object Failed : Result()
    }

    /** The hash of the committed payment whose order pollOrder reads. */
    @Volatile
    var paymentHash: String? = null
    val result = ObservableField<Result>()

    /** Runs on the calling thread. */
    fun poll(reservationId: String): Result = read(networkService.reservationStatus(reservationId))

    /** Reads the order of the payment with paymentHash into result (attempt: the reads before it); runs on the calling thread. */
    fun pollOrder(attempt: Int) {
        result.set(read(networkService.paymentStatus(paymentHash.orEmpty())))
    }

    private fun read(call: Call<RemoteReservationStatus>): Result {
        val status = run { NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider) }
        return when {
            status == null -> Result.Failed
            status.isPaid() -> Result.OrderCreated(status.orderId)
            else -> Result.PaymentPending.also {
                errorMessage.set(errorStringProvider.paymentPending())
                isRetryVisible.set(true)
            }
        }
    }
}
