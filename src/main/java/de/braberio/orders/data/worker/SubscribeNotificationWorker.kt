/*
 * Subscribes the device to push notification channels as a background job. The channel ids come
 * from the worker's input data and are wrapped in request parameters. A use case built from the
 * injected network dependencies sends them. A network error is reported and retried until the
 * attempt count passes 5; a success ends the work.
 */
package de.braberio.orders.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import crashreporting.CrashReporter
import de.braberio.network.entity.pushnotification.RemoteSubscribeNotificationParams
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import notificationusecase.SubscribeNotificationUseCase
import retrofit2.Converter

class SubscribeNotificationWorker(
    context: Context,
    params: WorkerParameters,
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider
) : Worker(context, params) {

    override fun doWork(): Result {
        // The input must contain a "channel_ids" string array; if the key is missing, the !!
        // throws.
        val channelIds = inputData.getStringArray("channel_ids")!!.asList()
        val subscribeNotificationParams = RemoteSubscribeNotificationParams(channelIds)
        // A new use case is built on every run, so a retry rebuilds the request from the same
        // input data.
        val subscribeNotificationUseCase =
            SubscribeNotificationUseCase(
                subscribeNotificationParams,
                networkService,
                connectionChecker,
                converterFactory,
                errorStringProvider
            )
        return when (val result = subscribeNotificationUseCase.run()) {
            is NetworkResult.Success -> Result.success()
            is NetworkResult.Error -> {
                CrashReporter.reporter?.report(
                    Throwable(
                        "Subscribe notification request " +
                                "failed with error code: ${result.code()}, " +
                            "message: ${result.error.message()}, " +
                            "run attempt count: $runAttemptCount"
                    )
                )
                // Runs with runAttemptCount 0 to 5 ask WorkManager to retry; the run with count 6
                // gives up with a failure.
                if (runAttemptCount > 5) Result.Failure() else Result.Retry()
            }
            else -> throw IllegalStateException("Can't happen.")
        }
    }
}
