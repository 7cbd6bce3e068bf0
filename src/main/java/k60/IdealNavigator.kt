package k60

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bravatro.mobile.consumer.R

/** Shows the iDEAL payment screen's fragments in its fragment container. */
class IdealNavigator(private val activity: FragmentActivity) {

    fun addRootFragment(fragment: Fragment, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commit()
    }
}
