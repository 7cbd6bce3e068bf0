/*
 * Starts a redirect payment for a new screen and shows its progress and error states. On a fresh
 * view it asks the inherited startRedirect to call the backend's Satispay payment with the
 * reservation's data and a return URL built from the app's package name. It then sends the shopper
 * to the URL in the response's action. The return arrives through handleRedirect and is passed to
 * onRedirectIntent. showProgress and showError both change the binding's views, so the binding
 * must be inflated before either of them runs.
 */
package a70

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.satispay.SatispayRequestParams
import e60.SatispayPayReservationFragmentBinding
import w50.AdyenPayReservationFragment
import w50.AdyenRedirectHandler

/**
 * Pays the reservation in the Satispay app: the shopper is sent there, comes back through the
 * redirect URL, and the reservation's payment is then read again.
 */
class SatispayPayReservationFragment : AdyenPayReservationFragment<Unit>(), AdyenRedirectHandler {

    /**
     * Set in onCreateView; as a lateinit property, reading it before then throws.
     */
    lateinit var binding: SatispayPayReservationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SatispayPayReservationFragmentBinding.inflate(inflater, container, false)
        showProgress(false)
        // The retry lambda comes from the base class and may be null, and then a tap does nothing.
        binding.retry.setOnClickListener { retry?.invoke() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only when the view is not restored, so a configuration change or a restore does not
        // start the redirect a second time.
        if (savedInstanceState == null) {
            val returnUrl = "flixsatispay://" + requireContext().packageName + "/satispay"
            // The first lambda makes the payment call from the reservation data; the second picks
            // the redirect URL out of its response.
            startRedirect({
                networkService.payBySatispay(SatispayRequestParams(
                    it.email, it.reservationId, totalInCents = it.totalInCents, currency = it.currency, returnUrl = returnUrl,
                    signature = it.signature, payment = RemotePaymentDetails(method = "satispay"), garsatiaDeviceId = null,
                ))
            }) { it.action.url }
        }
    }

    override fun handleRedirect(intent: Intent) = onRedirectIntent(intent)

    /**
     * Showing progress hides the error and the retry button. Hiding progress leaves them as they
     * are, so an error shown afterwards stays visible.
     */
    override fun showProgress(progress: Boolean) {
        binding.progress.visibility = if (progress) View.VISIBLE else View.GONE
        if (progress) {
            binding.errorMessage.visibility = View.GONE
            binding.retry.visibility = View.GONE
        }
    }

    override fun showError(message: String) {
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
        binding.retry.visibility = View.VISIBLE
    }
}
