/*
 * Background job that registers a customer's email, device id and locale with a remote Salesforce
 * endpoint through the injected network stack. doWork reads the three values from its input data,
 * wraps them in a request, sends the call synchronously and maps the network result onto a
 * WorkManager result. Its constructor needs these extra dependencies, so WorkManager must build it
 * through a factory that supplies them.
 */
package de.braberio.analytics.salesforce.worker

import networkresult.NetworkResult
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.braberio.network.entity.analytics.RemoteSalesforceCustomer
import salesforce.RegisterSalesforceCustomerRequest
import crashreporting.CrashReporter
import retrofit2.Converter
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService

class RegisterSalesforceCustomerWorker(
    context: Context,
    params: WorkerParameters,
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) : Worker(context, params) {

    override fun doWork(): Result {

        // A missing input key makes the !! throw a NullPointerException, which ends the run.
        val request = RegisterSalesforceCustomerRequest(
            inputData.getString("email")!!,
            inputData.getString("device_id")!!,
            inputData.getString("locale")!!,
            networkService,
            connectionChecker,
            converterFactory,
            errorStringProvider,
        )

        val salesforceCustomer = RemoteSalesforceCustomer(
            request.email,
            request.deviceId,
            request.locale,
        )

        return when (val result = request.execute(request.service.registerSalesforceCustomer(salesforceCustomer))) {
            is NetworkResult.Success -> Result.Success()
            is NetworkResult.Error -> {
                val message = "Register Salesforce customer request failed with error code: " +
                        "${result.code()}, message: ${result.error.message()}, run attempt count: $runAttemptCount"
                CrashReporter.reporter?.report(Throwable(message = message))
                when {
                    // runAttemptCount starts at 0, so the first two failures retry and the third
                    // gives up.
                    runAttemptCount > 1 -> Result.Failure()
                    else -> Result.Retry()
                }
            }
            else -> throw IllegalStateException("Can't happen.")
        }
    }
}
