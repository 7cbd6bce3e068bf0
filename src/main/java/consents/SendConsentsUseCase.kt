/*
 * Holds the consent request's parameters together with the network collaborators. execute runs any
 * Retrofit call through NetworkResult.execute with this instance's connection checker, converter
 * factory and error-string provider. The caller builds the call itself.
 */
package consents

import de.braberio.network.entity.consents.UserConsentsRequestParams
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Call
import retrofit2.Converter

/** Sends the consents a user gave (their ids) with the user's e-mail address. */
class SendConsentsUseCase(
    val params: UserConsentsRequestParams,
    val networkService: NetworkService,
    val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) {
    /**
     * Generic over the call's response type, so one instance can run any call the caller builds.
     */
    fun <T> execute(call: Call<T>): NetworkResult<T> =
        NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
}
