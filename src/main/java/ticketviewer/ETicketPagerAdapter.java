/*
 * Feeds a pager one ETicketFragment per item of the e-ticket. Each page gets its position as the
 * index into those items, along with the shared booking, leg number and schedule number.
 */
package ticketviewer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bravatro.mobile.consumer.eticket.ETicketFragment;

import ticketdata.ETicket;
import tickets.Ticket;

/**
 * One page per e-ticket (passenger and leg).
 */
public class ETicketPagerAdapter extends FragmentStatePagerAdapter {

    private final Ticket ticket;
    private final ETicket eticket;
    private final int legNumber;
    private final String scheduleNumber;

    public ETicketPagerAdapter(FragmentManager fragmentManager, Ticket ticket, ETicket eticket, int legNumber, String scheduleNumber) {
        // Only the visible page is resumed; off-screen pages are created but kept below resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.ticket = ticket;
        this.eticket = eticket;
        this.legNumber = legNumber;
        this.scheduleNumber = scheduleNumber;
    }

    @Override
    public Fragment getItem(int position) {
        return ETicketFragment.newInstance(ticket, eticket, position, legNumber, scheduleNumber);
    }

    @Override
    public int getCount() {
        // The page count is the item count, so getItems must not be null here; TicketOpener checks
        // for this before navigating.
        return eticket.getItems().size();
    }
}
