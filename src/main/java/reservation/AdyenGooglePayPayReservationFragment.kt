package reservation

import android.content.Intent
import com.adyen.checkout.googlepay.GooglePayComponent
import j60.GooglePayPayReservationFragment
import javax.inject.Provider
import w50.AdyenRedirectHandler

/**
 * Pays the reservation with Google Pay through Adyen's component: the Google Pay screen as the
 * other copy shows it, whose sheet answer (while awaitingResult) reaches the component, and whose
 * provider redirect reads whether the order was made.
 */
class AdyenGooglePayPayReservationFragment : GooglePayPayReservationFragment(), AdyenRedirectHandler {

    /** Whether the payment sheet's answer is still awaited. */
    var awaitingResult = false

    private val component = GooglePayComponent { resultCode, data -> handleActivityResult(resultCode, data) }
    val googlePayComponent = Provider { component }

    override fun showPaymentSheet() {
        awaitingResult = true
        super.showPaymentSheet()
    }

    override fun handleRedirect(intent: Intent) {
        readOrder()
    }
}
