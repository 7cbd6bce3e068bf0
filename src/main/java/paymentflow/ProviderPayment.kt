package paymentflow

import cartstore.CartHolder
import currency.CurrencyStorage
import data.PassengerStore
import de.braberio.network.entity.payment.signature.PaymentSignatureRequestParams
import di.AppComponent
import networkresult.NetworkError
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import reservation.ReservationStore
import retrofit2.Call
import retrofit2.Converter

/**
 * The requests that start a payment which the shopper completes at the provider (on its page, in
 * its app, or with a Pix code), for the stored reservation: its payment signature from the
 * backend, then the method's payment with it for the cart's total. Each runs on the calling
 * thread with the progress, retry and error state of its step.
 */
class ProviderPayment(component: AppComponent) {

    val networkService: NetworkService = component.get(NetworkService::class.java)
    private val connectionChecker = component.get(ConnectionChecker::class.java)
    private val converterFactory = component.get(Converter.Factory::class.java)
    private val errorStringProvider = component.get(ErrorStringProvider::class.java)
    private val reservationStore = component.get(ReservationStore::class.java)
    private val passengerStore = component.get(PassengerStore::class.java)
    private val cartHolder = component.get(CartHolder::class.java)
    private val currencyStorage = component.get(CurrencyStorage::class.java)

    /** What the method's payment request carries besides the method. */
    class Request(val email: String, val reservationId: String, val totalInCents: Int, val currency: String, val signature: String)

    /** The reservation's payment signature; null when there is no reservation or the request failed. */
    fun signature(state: StepState): String? {
        val reservation = reservationStore.reservation ?: return null
        val params = PaymentSignatureRequestParams(reservation.id, reservation.token, passengerStore.email.orEmpty(), reservationStore.phoneNumber())
        return state.run { execute(networkService.paymentSignature(params)) }?.signature
    }

    /** The method's payment started with [signature] for the cart's total ([send] makes its request); null when it failed. */
    fun <T> start(state: StepState, signature: String, send: (Request) -> Call<T>): T? {
        val reservation = reservationStore.reservation ?: return null
        return state.run {
            val total = cartHolder.reload()?.price?.total ?: return@run NetworkResult.Error(0, NetworkError(errorStringProvider.networkError()))
            val email = passengerStore.email.orEmpty()
            execute(send(Request(email, reservation.id, total.movePointRight(2).toInt(), currencyStorage.getCurrency().code, signature)))
        }
    }

    private fun <T> execute(call: Call<T>) = NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
}
