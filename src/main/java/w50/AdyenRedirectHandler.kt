package w50

import android.content.Intent

/** A payment fragment that takes the shopper's return from the provider's page. */
interface AdyenRedirectHandler {
    fun handleRedirect(intent: Intent)
}
