package payment

import android.content.SharedPreferences

/** The id of a payment that was started and has not ended yet (kept as "payment_id"). */
class PaymentIdPreference(private val preferences: SharedPreferences) {

    fun hasPaymentId(): Boolean = preferences.contains("payment_id")
}
