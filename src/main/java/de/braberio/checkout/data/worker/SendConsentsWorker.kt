/*
 * A WorkManager worker that sends a user's consent choices once. It reads an email and consent
 * uids from its input data and builds a SendConsentsUseCase from the injected network pieces. It
 * then runs the request synchronously on the worker thread. Success finishes the work. An error is
 * reported to the crash reporter and ends the work as failed.
 */
package de.braberio.checkout.data.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import consents.SendConsentsUseCase
import retrofit2.Converter
import crashreporting.CrashReporter
import de.braberio.network.entity.consents.ConsentParam
import de.braberio.network.entity.consents.UserConsentsRequestParams
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import networkresult.NetworkResult

class SendConsentsWorker(
  context: Context,
  params: WorkerParameters,
  private val networkService: NetworkService,
  private val connectionChecker: ConnectionChecker,
  private val converterFactory: Converter.Factory,
  private val errorStringProvider: ErrorStringProvider
) : Worker(context, params) {

  override fun doWork(): Result {
    // Both input keys must be present, or the !! throws NullPointerException before any request is
    // made.
    val email = inputData.getString("email")!!
    val consents = inputData.getStringArray("consents")!!
      .map { ConsentParam(uid = it) }
    val useCase = SendConsentsUseCase(
      params = UserConsentsRequestParams(consents, email),
      networkService = networkService,
      connectionChecker = connectionChecker,
      converterFactory = converterFactory,
      errorStringProvider = errorStringProvider
    )
    // The when covers only Success and Error, so NetworkResult is expected to have exactly these
    // results.
    return when (
      val result = useCase.execute(useCase.networkService.sendConsents(useCase.params))
    ) {
      is NetworkResult.Success -> Result.success()
      is NetworkResult.Error -> {
        // The report includes the error code, the message and runAttemptCount, which is how many
        // times WorkManager has run this work.
        CrashReporter.reporter?.report(
          IllegalStateException(
            "Failed to send user consents with error code: ${result.code()}, " +
              "message: ${result.error.message()}, " +
              "run attempts count: $runAttemptCount"
          )
        )
        // Failure rather than retry tells WorkManager not to schedule this work again.
        Result.failure()
      }
    }
  }
}
