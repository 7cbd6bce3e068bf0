package networkservice

import android.content.Context
import com.bravatro.mobile.consumer.R

/** The message of a failed request whose answer brought none of its own (or that got no answer). */
class ErrorStringProvider(private val context: Context) {

    fun networkError(): String = context.getString(R.string.network_error)
}
