package invoice

import android.content.SharedPreferences

/** The address the traveller wants the invoice made out to: a name and a postal address. */
class InvoiceStore(private val preferences: SharedPreferences) {
    fun name(): String = preferences.getString(KEY_NAME, null).orEmpty()

    fun address(): String = preferences.getString(KEY_ADDRESS, null).orEmpty()

    fun save(name: String, address: String) {
        preferences.edit().putString(KEY_NAME, name).putString(KEY_ADDRESS, address).apply()
    }

    private companion object {
        const val KEY_NAME = "invoice_name"
        const val KEY_ADDRESS = "invoice_address"
    }
}
