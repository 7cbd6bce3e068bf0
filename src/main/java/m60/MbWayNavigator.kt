/*
 * Puts payment fragments into one fragment container through the host activity's fragment manager.
 */
package m60

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bravatro.mobile.consumer.R

/** Shows the MB WAY payment screen's fragments in its fragment container. */
class MbWayNavigator(private val activity: FragmentActivity) {

    /**
     * replace removes whatever fragment is in the container. Without the back-stack entry named by
     * the tag, Back cannot undo the swap, and commit only schedules the change to happen later.
     */
    fun addRootFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }
}
