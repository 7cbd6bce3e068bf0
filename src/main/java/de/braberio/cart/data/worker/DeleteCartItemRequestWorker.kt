/*
 * Runs as a WorkManager job that deletes one cart reservation on the server. doWork reads the
 * reservation id, token and uid from the input data. It builds a DeleteCartItemRequest around the
 * injected network pieces and maps the resulting NetworkResult to a work result.
 */
package de.braberio.cart.data.worker

import networkresult.NetworkResult
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import d10.DeleteCartItemRequest
import crashreporting.CrashReporter
import retrofit2.Converter
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService

class DeleteCartItemRequestWorker(
    context: Context,
    params: WorkerParameters,
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider
) : Worker(context, params) {

    override fun doWork(): Result {
        // All three keys must be present in inputData; a missing one makes getString return null,
        // and !! then throws before any network call is made.
        val reservationId = inputData.getString("reservation_id")!!
        val reservationToken = inputData.getString("reservation_token")!!
        val uid = inputData.getString("uid")!!

        val request = DeleteCartItemRequest(
            reservationId = reservationId,
            reservationToken = reservationToken,
            uid = uid,
            networkService = networkService,
            connectionChecker = connectionChecker,
            converterFactory = converterFactory,
            errorStringProvider = errorStringProvider,
        )
        // The call goes through the request's own networkService with the same three values, and
        // executeCall turns it into a NetworkResult.
        return request.executeCall(
            request.networkService.deleteCartItem(request.reservationId, request.reservationToken, request.uid)
        ).let { result ->
            when (result) {
                is NetworkResult.Success -> Result.Success()
                is NetworkResult.Error -> {
                    // A failed request is only reported; the work still finishes successfully.
                    val error = Throwable(
                        "Delete cart item request failed with error code: " +
                                "${result.code()}, message: ${result.error.message()}, " +
                                "run attempt count: $runAttemptCount"
                    )
                    // When no reporter is set the error is dropped, and in either case no retry is
                    // asked for.
                    CrashReporter.reporter?.report(error)
                    Result.Success()
                }
            }
        }
    }

}
