/*
 * Builds the fragment for each tab of one trip's pager from the same Ticket. The titles array
 * alone sets the tab count and labels, while getItem picks the fragment by position.
 */
package tripdetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravatro.mobile.consumer.mytrips.mytrip.mybooking.MyBookingFragment;
import com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo.StationInfoFragment;
import com.bravatro.mobile.consumer.mytrips.mytrip.tripinfo.TripInfoFragment;

import tickets.Ticket;

/**
 * The tabs of one trip: trip info, my booking, stations; as many as there are titles.
 */
public class MyTripPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final Ticket ticket;

    public MyTripPagerAdapter(FragmentManager fragmentManager, String[] titles, Ticket ticket) {
        // With this behavior only the tab on screen reaches the resumed state; the others stop at
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.ticket = ticket;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TripInfoFragment.newInstance(ticket);
            case 1:
                return MyBookingFragment.newInstance(ticket);
            // Every position from 2 up gets a station info fragment, so four titles would give two
            // station tabs.
            default:
                return StationInfoFragment.newInstance(ticket);
        }
    }

    @Override
    public int getCount() {
        // The count follows the titles, not getItem's cases.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie inside titles, or the array access throws.
        return titles[position];
    }
}
