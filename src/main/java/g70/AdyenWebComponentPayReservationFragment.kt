package g70

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import e60.AdyenWebComponentPayReservationFragmentBinding
import r50.PaymentMethod
import w50.AdyenPayReservationFragment
import w50.AdyenRedirectHandler

/**
 * Pays the reservation on the provider's page (a redirect method): the shopper comes back through
 * the redirect URL, and the reservation's payment is then read again.
 */
class AdyenWebComponentPayReservationFragment : AdyenPayReservationFragment<PaymentMethod>(), AdyenRedirectHandler {

    lateinit var binding: AdyenWebComponentPayReservationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenWebComponentPayReservationFragmentBinding.inflate(inflater, container, false)
        showProgress(false)
        return binding.root
    }

    override fun handleRedirect(intent: Intent) = onRedirectIntent(intent)

    override fun showProgress(progress: Boolean) {
        binding.progress.visibility = if (progress) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_SUPPORTED_METHODS = "supported_methods"
        private const val ARG_PAYMENT_METHOD = "payment_method"
        private const val ARG_REDIRECT_URL = "redirect_url"

        fun getInstance(
            supportedMethods: List<PaymentMethod>?,
            initialPaymentMethod: PaymentMethod,
            initialRedirectUrl: String,
        ) = AdyenWebComponentPayReservationFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARG_SUPPORTED_METHODS, supportedMethods?.mapTo(ArrayList()) { it.name })
                putString(ARG_PAYMENT_METHOD, initialPaymentMethod.name)
                putString(ARG_REDIRECT_URL, initialRedirectUrl)
            }
        }
    }
}
