package redirect

import android.content.Context

/**
 * The address the Swish app sends the shopper back to: the Swish screen's own (its method's path,
 * as the other redirect screens have theirs), which only that screen's intent filter takes, apart
 * from the card screen's return address (n50.RedirectUrlProvider).
 */
class RedirectUrlProvider(private val context: Context) {

    operator fun invoke(): String = "flixadyencheckout://" + context.packageName + "/swish"
}
