package store

import android.content.SharedPreferences

/** The voucher code the traveller redeemed last, to apply again to a new cart. */
class VoucherStore(private val preferences: SharedPreferences) {
    fun isSet(): Boolean = preferences.contains(KEY)

    fun get(): String = preferences.getString(KEY, null)!!

    fun set(code: String) {
        preferences.edit().putString(KEY, code).apply()
    }

    private companion object {
        const val KEY = "voucher_code"
    }
}
