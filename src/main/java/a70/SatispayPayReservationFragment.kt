package a70

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import e60.SatispayPayReservationFragmentBinding
import w50.AdyenPayReservationFragment
import w50.AdyenRedirectHandler

/**
 * Pays the reservation in the Satispay app: the shopper comes back through the redirect URL, and
 * the reservation's payment is then read again.
 */
class SatispayPayReservationFragment : AdyenPayReservationFragment<Unit>(), AdyenRedirectHandler {

    lateinit var binding: SatispayPayReservationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SatispayPayReservationFragmentBinding.inflate(inflater, container, false)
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
}
