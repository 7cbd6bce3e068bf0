package t60

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bravatro.mobile.consumer.R

/** Shows the PayPal payment screen's fragment in its fragment container. */
class PayPalNavigator(private val activity: FragmentActivity) {

    fun showFragment(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "PayPalPaymentFragment")
            .commit()
    }
}
