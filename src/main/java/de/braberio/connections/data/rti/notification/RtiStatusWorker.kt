/*
 * Runs the trip status check that the notification receiver schedules. It restores the metadata,
 * skips trips that have already departed, and shows a notification when the status result asks for
 * one. Only non-final errors lead to retries.
 */
package de.braberio.connections.data.rti.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import deserializing.DeserializeTripMetaData
import crashreporting.CrashReporter
import rti.GetRtiStatus
import rti.IsNowBeforeTripDepartureTime
import rti.RtiStatusResult
import rti.ShowRtiNotification

class RtiStatusWorker(
  context: Context,
  params: WorkerParameters,
  @JvmField val getRtiStatus: GetRtiStatus,
  @JvmField val showRtiNotification: ShowRtiNotification,
  @JvmField val isNowBeforeTripDepartureTime: IsNowBeforeTripDepartureTime,
  @JvmField val deserializeTripMetaData: DeserializeTripMetaData
) : CoroutineWorker(context, params) {

  override suspend fun doWork(): Result {

    // Missing input, or a null from deserializing, ends the work as a success, so it is never
    // retried.
    val metadata = inputData
      .getString("trip_metadata")
      ?.let(deserializeTripMetaData::invoke)
      ?: return Result.success()

    if (!isNowBeforeTripDepartureTime(metadata)) {
      return Result.success()
    }

    return when (val result = getRtiStatus(metadata)) {
      is RtiStatusResult.Success -> {

        if (result.shouldNotify) {
          showRtiNotification(metadata)
        }

        Result.success()
      }
      is RtiStatusResult.Error -> if (result.isFinal) {
        Result.success()
      } else {
        CrashReporter.reporter?.report(Throwable("Get ride status failed: run attempt count: $runAttemptCount"))
        // runAttemptCount starts at 0, so runs 0 through 5 retry, and the seventh run, with count
        // 6, fails for good.
        if (runAttemptCount <= 5) {
          Result.retry()
        } else {
          Result.failure()
        }
      }
    }
  }

}
