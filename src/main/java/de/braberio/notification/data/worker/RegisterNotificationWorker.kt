/*
 * Registers a push token with the backend as a background WorkManager job. RegisterRequestFactory
 * builds a one-time request that carries the token as "gcm_token" input, needs a connected network
 * and backs off exponentially between retries. doWork reads that token, wraps it in a
 * RegisterNotificationRequest and executes the register call. Errors are reported and retried
 * until runAttemptCount exceeds 5.
 */
package de.braberio.notification.data.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import de.braberio.network.entity.pushnotification.RemoteNotificationToken
import de.braberio.network.entity.pushnotification.RemoteRegisterNotificationParams
import java.util.concurrent.TimeUnit
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import crashreporting.CrashReporter
import request.RegisterNotificationRequest
import networkresult.NetworkResult
import retrofit2.Converter

class RegisterNotificationWorker(
    context: Context,
    params: WorkerParameters,
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider
) : Worker(context, params) {
    object RegisterRequestFactory {
        /**
         * The caller enqueues the returned request. Its input key must match the one doWork reads,
         * or that read throws.
         */
        fun createRegisterRequest(gcmToken: String): OneTimeWorkRequest {
            val inputData = workDataOf(
                "gcm_token" to gcmToken
            )

            // The work waits until the device has any connected network before it runs.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequestBuilder<RegisterNotificationWorker>()
                .setInputData(inputData)
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    5,
                    TimeUnit.MINUTES
                )
                .build()
        }
    }

    override fun doWork(): Result {
        // This key is the one set in createRegisterRequest. A request built some other way without
        // it makes !! throw.
        val gcmToken = inputData.getString("gcm_token")!!

        val requestData = RegisterNotificationRequest(
            params = RemoteRegisterNotificationParams(listOf(RemoteNotificationToken("gcm_token", gcmToken))),
            networkService = networkService,
            connectionChecker = connectionChecker,
            converterFactory = converterFactory,
            errorStringProvider = errorStringProvider
        )

        return when (val result = requestData.execute(requestData.networkService.register(requestData.params))) {
            is NetworkResult.Success -> {
                Result.success()
            }
            is NetworkResult.Error -> {
                val errorMessage = "Register notification request failed " +
                    "with error code: ${result.code()}, " +
                    "message: ${result.error.message()}, " +
                    "run attempt count: $runAttemptCount"

                CrashReporter.reporter?.report(Throwable(errorMessage))

                // Together with the backoff above, runs with counts 0 to 5 retry and run 6 fails.
                // That gives six retries spread over several hours before the work gives up.
                if (runAttemptCount <= 5) {
                    Result.retry()
                } else {
                    Result.failure()
                }
            }
            else -> error("Can't happen.")
        }
    }
}
