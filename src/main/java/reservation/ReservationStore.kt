package reservation

import android.content.SharedPreferences
import de.braberio.network.entity.cart.RemoteCartReservation

/**
 * The reservation that holds the cart: the checkout stores it, the payment and ancillary screens
 * read it. Its id and token are kept in the preferences.
 */
class ReservationStore(private val preferences: SharedPreferences) {

    @Volatile
    var reservation: RemoteCartReservation? = null
        private set

    fun storeReservation(reservation: RemoteCartReservation) {
        this.reservation = reservation
        preferences.edit().putString(KEY_ID, reservation.id).putString(KEY_TOKEN, reservation.token).apply()
    }

    fun storeReservation(reservationId: String) {
        preferences.edit().putString(KEY_ID, reservationId).apply()
    }

    fun getReservationId(): String? = preferences.getString(KEY_ID, null)

    fun getReservationToken(): String? = preferences.getString(KEY_TOKEN, null)

    /** The contact phone number given for the reservation, and its country's dialling prefix. */
    fun phoneNumber(): String? = preferences.getString(KEY_PHONE, null)

    fun countryPrefix(): String? = preferences.getString(KEY_PREFIX, null)

    fun clear() {
        reservation = null
        preferences.edit().remove(KEY_ID).remove(KEY_TOKEN).apply()
    }

    private companion object {
        const val KEY_ID = "reservation_id"
        const val KEY_TOKEN = "reservation_token"
        const val KEY_PHONE = "reservation_phone"
        const val KEY_PREFIX = "reservation_phone_prefix"
    }
}
