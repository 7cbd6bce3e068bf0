package gr

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import de.braberio.ancillary.ui.seatreservation.vehicle.VehicleFragment
import hr.SeatTab

/** The pages of the seat map screen: one seat map per leg. */
class SeatAdapter(activity: FragmentActivity, val tabs: List<SeatTab>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = VehicleFragment.newInstance(position)

    /**
     * Shows the leg in the tab's view (its android.R.id.text1) and, for a tab's own view, as the
     * tab's text, which the tab layout writes into its views.
     */
    fun bindTab(view: View, index: Int) {
        (view as? TabLayout.TabView)?.tab?.text = tabs[index].title
        view.findViewById<TextView>(android.R.id.text1)?.text = tabs[index].title
    }
}
