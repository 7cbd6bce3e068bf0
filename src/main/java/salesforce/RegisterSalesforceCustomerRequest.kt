/*
 * Holds a customer's e-mail, device id and locale together with the network service, and runs any
 * Retrofit call through NetworkResult.execute using its held connection checker, converter factory
 * and error strings.
 */
package salesforce

import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Call
import retrofit2.Converter

/** Registers a customer (e-mail, device, locale) with the marketing cloud through the backend. */
class RegisterSalesforceCustomerRequest(
    val email: String,
    val deviceId: String,
    val locale: String,
    val service: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) {
    fun <T> execute(call: Call<T>): NetworkResult<T> =
        NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
}
