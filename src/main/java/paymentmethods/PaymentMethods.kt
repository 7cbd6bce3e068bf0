package paymentmethods

import de.braberio.network.entity.payment.RemotePayment
import java.util.concurrent.Executors
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import paymentdata.PaymentType
import reservation.ReservationStore
import retrofit2.Converter

/**
 * The payment methods that the backend offers for the stored reservation; none when there is no
 * reservation or the backend can't be reached.
 */
class AvailablePaymentMethods(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
    private val reservationStore: ReservationStore,
) {
    private val executor = Executors.newSingleThreadExecutor()

    fun methods(): List<RemotePayment> {
        val reservationId = reservationStore.reservation?.id ?: return emptyList()
        // Network calls may not run on the main thread, from which this is asked
        val result = executor.submit<NetworkResult<de.braberio.network.entity.payment.PaymentsResponse>> {
            NetworkResult.execute(networkService.paymentMethods(reservationId), connectionChecker, converterFactory, errorStringProvider)
        }.get()
        return (result as? NetworkResult.Success)?.data?.payments.orEmpty()
    }
}

/**
 * Leaves out the payment methods that the device can't use: those of a key that the app has no
 * payment screen for, and Google Pay while the device's wallet is not ready to pay.
 */
class PaymentMethodFilter(private val resolver: PaymentMethodResolver) {

    fun filter(methods: List<RemotePayment>, isGooglePayReady: Boolean): List<RemotePayment> = methods.filter {
        val type = resolver.resolve(it.key)
        type != null && (isGooglePayReady || (type != PaymentType.GOOGLE_PAY && type != PaymentType.ADYEN_GOOGLE_PAY))
    }
}

/** Tells the payment method of a method key; null for a key that the app does not know. */
class PaymentMethodResolver {

    fun resolve(key: String): PaymentType? = PaymentType.values().firstOrNull { it.key == key }
}

/** The payment methods of the checkout, as the backend described them. */
class PaymentMethodsProvider

/** The payment request being made. */
class PaymentRequestStore
