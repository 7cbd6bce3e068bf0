/*
 * Sends the free-payment request once for the stored reservation and shows the base class's
 * progress and error states in its own layout.
 */
package g60

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import e60.PayFreeFragmentBinding
import w50.AdyenPayReservationFragment

/** Completes a reservation that has nothing left to pay (a voucher covers it): no method is asked for. */
class PayFreeFragment : AdyenPayReservationFragment<Unit>() {

    /**
     * Set in onCreateView, so showProgress and showError throw if the base class calls them before
     * the view exists.
     */
    lateinit var binding: PayFreeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayFreeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a fresh start. After recreation the request is not sent again.
        if (savedInstanceState == null) {
            // When no reservation is stored, nothing is sent and the screen stays empty.
            val reservationId = reservationStore.reservation?.id ?: return
            run(networkService.payFree(reservationId))
        }
    }

    override fun showProgress(progress: Boolean) {
        binding.progress.visibility = if (progress) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
    }
}
