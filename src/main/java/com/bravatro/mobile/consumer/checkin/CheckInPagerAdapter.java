/*
 * Supplies one CheckInFragment per trip direction to a pager. Position 0 is the outbound page, and
 * a second page exists only when a return segment was given. Both pages receive the same trip, and
 * each fragment picks its direction from the flag.
 */
package com.bravatro.mobile.consumer.checkin;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import segments.OutboundSegment;
import segments.ReturnSegment;
import tickets.Ticket;

/**
 * The check-in pages of a trip: the outbound direction, and the return one for a round trip.
 */
public class CheckInPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final Ticket myTrip;
    private final ReturnSegment returnSegment;

    public CheckInPagerAdapter(FragmentManager fragmentManager, String[] titles, Ticket myTrip, OutboundSegment outgoing,
                               ReturnSegment returnSegment) {
        // With this behavior, only the visible page reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.myTrip = myTrip;
        this.returnSegment = returnSegment;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 passes true, making the fragment the outbound page. Position 1 passes false.
        return CheckInFragment.newInstance(position == 0, myTrip);
    }

    @Override
    public int getCount() {
        return returnSegment == null ? 1 : 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The index is clamped to the last title. A single title with two pages labels both pages
        // with that title.
        return titles[Math.min(position, titles.length - 1)];
    }
}
