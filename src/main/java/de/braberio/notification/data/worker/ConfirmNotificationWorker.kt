/*
 * Sends a confirmation for one received push, identified by the "push_id" input, as a background
 * WorkManager job. doWork builds a ConfirmNotificationRequest, executes the confirm call and maps
 * the outcome to a WorkManager result. A success finishes the work. An error is reported, then
 * retried while runAttemptCount is at most 5, and failed after that.
 */
package de.braberio.notification.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.braberio.network.entity.pushnotification.RemoteConfirmNotificationParams
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import crashreporting.CrashReporter
import request.ConfirmNotificationRequest
import networkresult.NetworkResult
import retrofit2.Converter

class ConfirmNotificationWorker(
    context: Context,
    params: WorkerParameters,
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider
) : Worker(context, params) {
    override fun doWork(): Result {
        // The push_id input is a precondition. Without it, !! throws a NullPointerException out of
        // doWork.
        val pushId = inputData.getString("push_id")!!

        val requestData = ConfirmNotificationRequest(
            params = RemoteConfirmNotificationParams(pushId),
            networkService = networkService,
            connectionChecker = connectionChecker,
            converterFactory = converterFactory,
            errorStringProvider = errorStringProvider
        )

        return when (val result = requestData.execute(requestData.networkService.confirm(requestData.params))) {
            is NetworkResult.Success -> {
                Result.success()
            }
            is NetworkResult.Error -> {
                val errorMessage = "Confirm notification request failed " +
                    "with error code: ${result.code()}, " +
                    "message: ${result.error.message()}, " +
                    "run attempt count: $runAttemptCount"

                // If no reporter is set, the safe call skips reporting, and the retry decision
                // below still happens.
                CrashReporter.reporter?.report(Throwable(errorMessage))

                // runAttemptCount starts at 0, so runs 0 to 5 retry and the run with count 6
                // fails. That allows seven attempts in total.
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
