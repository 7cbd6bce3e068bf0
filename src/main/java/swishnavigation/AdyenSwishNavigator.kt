/*
 * Replaces whatever the activity's fragment container shows with a new Swish reservation payment
 * fragment, tagged with that fragment's class name.
 */
package swishnavigation

import androidx.fragment.app.FragmentActivity
import com.bravatro.mobile.consumer.R
import de.braberio.payments.ui.swish.pay.AdyenSwishPayReservationFragment

/** Shows the Swish payment screen's fragment in its fragment container. */
class AdyenSwishNavigator(private val activity: FragmentActivity) {

    /**
     * Replace rather than add leaves one fragment in the container, and commit must run before the
     * activity saves its state.
     */
    fun openSwishReservationPaymentFragment() {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, AdyenSwishPayReservationFragment(), "AdyenSwishPayReservationFragment")
            .commit()
    }
}
