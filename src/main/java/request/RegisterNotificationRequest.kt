/*
 * Carries the registration parameters, the network service and the helpers for
 * NetworkResult.execute. The call to run is supplied by the caller, so execute does not touch
 * params or networkService.
 */
package request

import de.braberio.network.entity.pushnotification.RemoteRegisterNotificationParams
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Call
import retrofit2.Converter

/** Registers the device's push token with the backend. */
class RegisterNotificationRequest(
    val params: RemoteRegisterNotificationParams,
    val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) {
    /**
     * Forwards the given call and the stored helpers to NetworkResult.execute and returns its
     * result, for any response type.
     */
    fun <T> execute(call: Call<T>): NetworkResult<T> =
        NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
}
