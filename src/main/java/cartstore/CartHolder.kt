package cartstore

import cartmodel.Cart
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import reservation.ReservationStore
import retrofit2.Converter

/** Loads the stored reservation's cart from the backend, keeps it and tells the listeners. */
class CartHolder(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
    private val reservationStore: ReservationStore,
    private val cartStore: CartStore,
    private val cartUpdates: CartUpdates,
) {
    /** The reloaded cart, or null when there is no reservation or the backend did not answer with one. */
    fun reload(): Cart? {
        val reservationId = reservationStore.getReservationId() ?: return null
        val result = NetworkResult.execute(networkService.cart(reservationId), connectionChecker, converterFactory, errorStringProvider)
        if (result !is NetworkResult.Success) return null
        cartStore.saveCart(result.data.cart)
        return Cart.from(result.data.cart).also(cartUpdates::notifyCartChanged)
    }
}
