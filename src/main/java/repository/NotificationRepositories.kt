/*
 * Records in shared preferences, as string sets, which notifications were already shown, so each
 * one appears once per order and trip. A key joins the order and trip uids with a colon.
 * Geofencing keys also append the transfer flag, so arrival and transfer notices are counted
 * apart.
 */
package repository

import android.content.SharedPreferences

/** A trip's departure reminder: shown once (the shown ones are kept as "departure_notifications_shown"). */
class DepartureNotificationRepository(private val preferences: SharedPreferences) {

    /**
     * True until dismissNotification has stored this order and trip pair.
     */
    fun shouldShowNotification(orderUid: String, tripUid: String): Boolean =
        "$orderUid:$tripUid" !in preferences.getStringSet(KEY, emptySet())!!

    fun dismissNotification(orderUid: String, tripUid: String) {
        // Writes a new set made of the stored keys plus this one, rather than changing the
        // returned set. An existing key leaves the set as it was.
        preferences.edit().putStringSet(KEY, preferences.getStringSet(KEY, emptySet())!! + "$orderUid:$tripUid").apply()
    }

    private companion object {
        const val KEY = "departure_notifications_shown"
    }
}

/** A trip's arrival (or transfer) notice: shown once (kept as "geofencing_notifications_shown"). */
class GeofencingNotificationRepository(private val preferences: SharedPreferences) {

    fun shouldShowNotification(orderUid: String, tripUid: String, isTransfer: Boolean): Boolean =
        "$orderUid:$tripUid:$isTransfer" !in preferences.getStringSet(KEY, emptySet())!!

    /**
     * For example, order "A", trip "B" and a transfer store "A:B:true"; without the transfer,
     * "A:B:false".
     */
    fun dismissNotification(orderUid: String, tripUid: String, isTransfer: Boolean) {
        preferences.edit()
            .putStringSet(KEY, preferences.getStringSet(KEY, emptySet())!! + "$orderUid:$tripUid:$isTransfer")
            .apply()
    }

    private companion object {
        const val KEY = "geofencing_notifications_shown"
    }
}
