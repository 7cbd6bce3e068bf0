package networkservice

import android.content.Context
import com.bravatro.mobile.consumer.R

/**
 * The message of a failed request whose answer brought none of its own (or that got no answer), and
 * of a payment that is not made yet.
 */
class ErrorStringProvider(private val context: Context) {

    fun networkError(): String = context.getString(R.string.network_error)

    /** The message of a payment the shopper has not completed at the provider yet. */
    fun paymentPending(): String = context.getString(R.string.payment_pending_message)
}
