/*
 * Holds the ids and token that identify a cart item, along with the network collaborators.
 * executeCall runs any Retrofit call through NetworkResult.execute with this instance's connection
 * checker, converter factory and error-string provider. The caller builds the call itself.
 */
package d10

import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Call
import retrofit2.Converter

/** Removes one item (uid) from a cart's reservation, given the reservation's id and token. */
class DeleteCartItemRequest(
    val reservationId: String,
    val reservationToken: String,
    val uid: String,
    val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) {
    /**
     * Generic over the response type, so one instance runs whatever call the caller builds.
     */
    fun <T> executeCall(call: Call<T>): NetworkResult<T> =
        NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
}
