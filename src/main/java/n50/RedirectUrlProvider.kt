package n50

import android.content.Context

/**
 * The URL that a payment provider sends the shopper back to (the app's own scheme): a redirect
 * that starts with it comes back to the payment screen through its intent filter.
 */
class RedirectUrlProvider(private val context: Context) {

    fun redirectUrl(): String = "adyencheckout://" + context.packageName

    operator fun invoke(): String = redirectUrl()

    fun baseUrl(): String = redirectUrl()
}
