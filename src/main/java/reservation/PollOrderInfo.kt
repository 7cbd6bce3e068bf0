package reservation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Converter

/**
 * Reads whether the reservation's payment made an order (after the shopper comes back from the
 * provider), with its progress, retry and error state.
 */
class PollOrderInfo(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) {
    val isProgress = ObservableBoolean()
    val isRetryVisible = ObservableBoolean()
    val errorMessage = ObservableField<String>()

    sealed class Result {
        data class OrderCreated(val orderId: String?) : Result()
        object PaymentPending : Result()
        object Failed : Result()
    }

    /** Runs on the calling thread. */
    fun poll(reservationId: String): Result {
        isProgress.set(true)
        val result = NetworkResult.execute(
            networkService.reservationStatus(reservationId), connectionChecker, converterFactory, errorStringProvider
        )
        isProgress.set(false)
        return when (result) {
            is NetworkResult.Success -> if (result.data.isPaid()) Result.OrderCreated(result.data.orderId) else Result.PaymentPending
            is NetworkResult.Error -> {
                errorMessage.set(result.error.message())
                isRetryVisible.set(true)
                Result.Failed
            }
        }
    }
}
