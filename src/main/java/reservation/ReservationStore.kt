package reservation

import android.content.SharedPreferences

/** The reservation that holds the cart, kept in the preferences: its id and token. */
class ReservationStore(private val preferences: SharedPreferences) {

    fun storeReservation(reservationId: String) {
        preferences.edit().putString(KEY_ID, reservationId).apply()
    }

    fun getReservationId(): String? = preferences.getString(KEY_ID, null)

    fun clear() {
        preferences.edit().remove(KEY_ID).remove(KEY_TOKEN).apply()
    }

    private companion object {
        const val KEY_ID = "reservation_id"
        const val KEY_TOKEN = "reservation_token"
    }
}
