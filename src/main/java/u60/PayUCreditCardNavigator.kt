/*
 * Replaces whatever sits in R.id.fragment_container with the given fragment under its tag and,
 * when asked, records the change on the back stack under the same tag, so Back brings the previous
 * fragment back.
 */
package u60

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bravatro.mobile.consumer.R

/** Shows the PayU card payment screen's fragment in its fragment container. */
class PayUCreditCardNavigator(private val activity: FragmentActivity) {

    fun showFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        // commit() schedules the change rather than running it at once, and it throws once the
        // activity has saved its state.
        transaction.commit()
    }
}
