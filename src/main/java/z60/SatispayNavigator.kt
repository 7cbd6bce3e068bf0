package z60

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bravatro.mobile.consumer.R

/** Shows the Satispay payment screen's fragment in its fragment container. */
class SatispayNavigator(private val activity: FragmentActivity) {

    fun showFragment(fragment: Fragment, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commit()
    }
}
