/*
 * Holds the confirmation parameters and the network service along with the helpers that
 * NetworkResult.execute needs. The call to run is passed in from outside, so execute itself does
 * not use params or networkService.
 */
package request

import de.braberio.network.entity.pushnotification.RemoteConfirmNotificationParams
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Call
import retrofit2.Converter

/** Confirms to the backend that a push notification (its id) was received. */
class ConfirmNotificationRequest(
    val params: RemoteConfirmNotificationParams,
    val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) {
    /**
     * Generic over the response type. It hands the call and the stored helpers to
     * NetworkResult.execute and returns what that gives back.
     */
    fun <T> execute(call: Call<T>): NetworkResult<T> =
        NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
}
