/*
 * Runs one order search through NetworkResult.execute and turns the outcome into a
 * SearchOrderResult. On success, the found orders are saved to TicketsRepository before the result
 * returns. That repository is keyed by uid, so a later search replaces orders with the same uid.
 * On error, only the error's message is passed back.
 */
package domain

import model.SearchOrderResult
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Converter

/** Searches orders on the backend and keeps those found in the tickets repository. */
class SearchOrderUseCase(
    private val networkService: NetworkService,
    private val ticketsRepository: TicketsRepository,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider
) {

    /** By booking number and the e-mail address it was booked with. */
    operator fun invoke(bookingNumber: String, email: String): SearchOrderResult =
        search(bookingNumber, email, null, null)

    /**
     * Any of the four criteria may be null. The invoke overload sends the booking number and
     * e-mail, while GetOrderUids sends only a uid.
     */
    fun search(orderId: String?, email: String?, hash: String?, uid: String?): SearchOrderResult =
        when (val result = NetworkResult.execute(
            networkService.searchOrders(orderId, email, hash, uid), connectionChecker, converterFactory, errorStringProvider
        )) {
            is NetworkResult.Success -> {
                ticketsRepository.save(result.data.orders)
                SearchOrderResult.Success(result.data)
            }
            is NetworkResult.Error -> SearchOrderResult.Error(result.error.message())
        }
}
