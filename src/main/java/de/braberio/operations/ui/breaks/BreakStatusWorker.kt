/*
 * Shows and refreshes an ongoing-break notification for a ride while a break is running, then
 * hands off to a break-end notification and alarm. Each run first clears notification 1102 and any
 * pending end alarm, checks that the ride still exists, and refreshes the break status monitor for
 * that ride. Only an ongoing break continues; a monitor error is retried. While more than 300
 * seconds remain, the worker stays in the foreground and polls the monitor every 10 seconds. When
 * the remaining time drops to 300 seconds or less, it posts the end notification and schedules the
 * alarm.
 */
package de.braberio.operations.ui.breaks

import analytics.Analytics
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import breakend.BreakEndAlarmManager
import breakend.BreakEndNotification
import breakintent.GetBreakNotificationIntent
import breakmonitor.BreakStatusMonitor
import breaknotification.OngoingBreakNotification
import breakstatus.BreakStatus
import breakstatus.RemainingBreak
import breaktracking.BreakNotificationShownEvent
import breakusecase.IsBreakNotificationShown
import breakusecase.IsRideExist
import breakusecase.SetBreakNotificationShown
import crashreporting.CrashReporter
import kotlinx.coroutines.delay
import notification.NotificationManager
import androidx.work.ForegroundInfo

class BreakStatusWorker(
    private val context: Context,
    params: WorkerParameters,
    private val isRideExist: IsRideExist,
    private val breakStatusMonitor: BreakStatusMonitor,
    private val notificationManager: NotificationManager,
    private val breakEndAlarmManager: BreakEndAlarmManager,
    private val isBreakNotificationShown: IsBreakNotificationShown,
    private val setBreakNotificationShown: SetBreakNotificationShown,
    private val analytics: Analytics,
    private val getBreakNotificationIntent: GetBreakNotificationIntent
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        notificationManager.cancelNotification(1102)
        breakEndAlarmManager.cancel()

        // The input data must carry "ride_uuid"; a missing value throws a NullPointerException
        // here.
        val receivedRideUuid = inputData.getString("ride_uuid")!!
        if (!isRideExist.run(receivedRideUuid)) {
            CrashReporter.reporter?.report(Throwable("No matching ticket found for received ride UUID. Break notification will not be shown."))
            return Result.success()
        }
        // Only ONGOING_BREAK falls through to the polling below; every other status except ERROR
        // ends the work as a success.
        when (breakStatusMonitor.invalidate(receivedRideUuid)) {
            BreakStatus.ONGOING_BREAK -> Unit
            BreakStatus.ERROR -> {
                CrashReporter.reporter?.report(Throwable("Break status monitor invalidation failed: run attempt count: $runAttemptCount"))
                // runAttemptCount starts at 0, so runs 0 through 5 retry and the run with count 6
                // fails permanently.
                return if (runAttemptCount > 5) Result.Failure() else Result.Retry()
            }
            else -> return Result.success()
        }

        // Any non-Success result, at the start or inside the loop, stops the work successfully
        // without posting the end notification or setting the alarm.
        var remainingBreak = breakStatusMonitor.invoke() as? RemainingBreak.Success ?: return Result.success()

        // While more than 300 seconds remain, stay in the foreground and poll the break status.
        while (remainingBreak.remainingSeconds > 300) {
            // Called on every pass so the foreground notification, id 1101, shows the freshly
            // polled remaining time.
            setForeground(
                ForegroundInfo(1101, OngoingBreakNotification(remainingBreak, getBreakNotificationIntent).create(context).build(), 0)
            )
            // The per-ride flag means the analytics event is sent once per ride, even across
            // worker reruns.
            if (!isBreakNotificationShown.run(receivedRideUuid)) {
                setBreakNotificationShown.set(receivedRideUuid)
                analytics.track(BreakNotificationShownEvent())
            }
            delay(10000L)
            remainingBreak = breakStatusMonitor.invoke() as? RemainingBreak.Success ?: return Result.success()
        }

        notificationManager.postNotification(BreakEndNotification(getBreakNotificationIntent))
        // The alarm gets the remaining seconds as last polled; for example, a poll returning 240
        // passes 240.
        breakEndAlarmManager.set(remainingBreak.remainingSeconds)
        return Result.success()
    }
}
