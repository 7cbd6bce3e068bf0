package breakusecase

import android.content.SharedPreferences

private const val KEY = "break_notification_shown_rides"

/** Whether a ride's break notification was already shown (kept as "break_notification_shown_rides"). */
class IsBreakNotificationShown(private val preferences: SharedPreferences) {

    fun run(rideUuid: String): Boolean = preferences.getStringSet(KEY, emptySet())!!.contains(rideUuid)
}

/** Notes that a ride's break notification was shown. */
class SetBreakNotificationShown(private val preferences: SharedPreferences) {

    fun set(rideUuid: String) {
        preferences.edit().putStringSet(KEY, preferences.getStringSet(KEY, emptySet())!! + rideUuid).apply()
    }
}
