/*
 * Turns a broadcast carrying trip metadata into a background status check. The metadata is
 * unpacked, serialized to a string for the work input, and handed to a RtiStatusWorker that needs
 * a network connection. Only one check is queued at a time for each value of the intent's data.
 */
package de.braberio.connections.data.rti.notification

import android.content.Context
import android.content.Intent
import androidx.core.os.BundleCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.braberio.connections.data.rti.entity.ParcelableTripMetadata
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import crashreporting.CrashReporter
import injection.InjectingBroadcastReceiver
import serializing.SerializeTripMetaData

class RtiNotificationReceiver : InjectingBroadcastReceiver() {

  @Inject
  lateinit var workManager: WorkManager

  @Inject
  lateinit var serializeTripMetaData: SerializeTripMetaData

  override fun onReceive(context: Context, intent: Intent) {
    super.onReceive(context, intent)

    val metadata = intent
      .getBundleExtra("trip_metadata_bundle")
      ?.let { BundleCompat.getParcelable(it, "trip_metadata", ParcelableTripMetadata::class.java) }
      ?: run {
        // If the bundle or the parcelable inside it is missing, the error is reported and nothing
        // is scheduled.
        CrashReporter.reporter?.report(IllegalArgumentException("Trip Metadata cannot be null"))
        return
      }

    // With REPLACE below, a repeat broadcast with the same data cancels the pending check and
    // enqueues a fresh one. Intents without data all share the tag rti_status_work_null.
    val workTag = "rti_status_work_${intent.data}"

    val serializedMetadata = serializeTripMetaData(metadata)

    // On retry, linear backoff waits 5 minutes times the attempt count: 5, then 10, then 15
    // minutes, and so on.
    val constraints = OneTimeWorkRequest.Builder(RtiStatusWorker::class.java)
      .setInputData(
        Data.Builder()
          .putString("trip_metadata", serializedMetadata)
          .build()
      )
      .setConstraints(
        Constraints(
          requiredNetworkType = NetworkType.CONNECTED,
          requiresBatteryNotLow = false,
          requiresCharging = false,
          requiresDeviceIdle = false,
          requiresStorageNotLow = false
        )
      )
      .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)
      .build()

    workManager.enqueueUniqueWork(
      workTag,
      ExistingWorkPolicy.REPLACE,
      Collections.singletonList(constraints)
    )
  }

  companion object {
    const val defaultValue = 0
  }

}
