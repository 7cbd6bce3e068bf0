/*
 * Covers check-in in Robolectric against the test server: it fetches a member's trip by
 * confirmation number, opens CheckInActivity as MyTripActivity does, and works its passenger list.
 * Because the list is a RecyclerView, the helpers lay it out by hand before asking for its view
 * holders. The tests cover checking in two passengers through to their e-tickets, the button
 * staying disabled with no passenger chosen, and the message for a trip whose check-in hasn't
 * opened yet.
 */
package com.bravatro.mobile.consumer.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.TripsTesting;
import com.bravatro.mobile.consumer.eticket.ETicketViewerActivity;
import com.bravatro.mobile.consumer.mytrips.mytrip.MyTripActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import location.Passenger;
import tickets.Ticket;
import trips.TripsService;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    static {
        // Starts the server when the class loads, before any test fetches a trip.
        TestSupport.server();
    }

    /** The member's booking as the server answers it. */
    private static Ticket trip(String confirmationNumber) {
        // The callback sets the ticket from inside the service, so an AtomicReference carries it
        // back to the test.
        AtomicReference<Ticket> ticket = new AtomicReference<>();
        // The trip is looked up by confirmation number and the last name "Rider".
        TestSupport.app().getAppComponent().get(TripsService.class).findTrip(confirmationNumber, "Rider",
                new TripsService.Callback<Ticket>() {
                    @Override
                    public void onSuccess(Ticket data) {
                        ticket.set(data);
                    }

                    @Override
                    public void onError(String errorCode) {
                        // An error answer becomes an AssertionError carrying the error code.
                        throw new AssertionError(errorCode);
                    }
                });
        TestSupport.idleUntil("the trip", () -> ticket.get() != null);
        return ticket.get();
    }

    /** The check-in screen as MyTripActivity opens it, with its passenger list loaded. */
    private static RecyclerView openCheckIn(MainActivity main, Ticket ticket) {
        // Index 0 is passed as the third argument to startCheckIn; the call only records the
        // intent, which the next line takes.
        CheckInActivity.startCheckIn(main, ticket, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        // Waits until the list is visible and has at least one row, since the passengers load
        // after the activity starts.
        TestSupport.idleUntil("the passengers", () -> {
            RecyclerView list = activity.findViewById(R.id.passenger_recyclerView);
            return list != null && list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = activity.findViewById(R.id.passenger_recyclerView);
        // The list has no view holders until it has been laid out.
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Both measure specs are 0, that is UNSPECIFIED; the layout then gives 1080 by 6000
        // pixels, so rows within that height get bound and can be found by position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
    }

    private static View row(RecyclerView list, Class<?> type) {
        layout(list);
        // Lays out first, then returns the first row whose holder has the given type; the error
        // names the type that was missing.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (type.isInstance(holder)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + type.getSimpleName());
    }

    @Test
    public void checkingInTwoPassengersShowsTheirETickets() {
        TripsTesting.signIn();
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MainActivity main = TripsTesting.startMain();
        RecyclerView list = openCheckIn(main, trip("K9T4RB"));

        // both passengers, then check in
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Lays out again on each pass, because clicking a box can rebind rows.
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            Object item = ((com.bravatro.mobile.consumer.widgets.adapter.checkin.CheckInAdapter) list.getAdapter()).getItems().get(i);
            // Only Passenger items have a box; other items, such as the footer, are skipped.
            if (item instanceof Passenger) {
                holder.itemView.findViewById(R.id.check_in_box).performClick();
            }
        }
        View button = row(list, com.bravatro.mobile.consumer.widgets.adapter.checkin.CheckInFooterViewHolder.class)
                .findViewById(R.id.complete_checkin);
        // With both passengers chosen, the footer's button is enabled.
        assertTrue(button.isEnabled());
        button.performClick();

        // The list's context is the activity that owns it.
        CheckInActivity checkIn = (CheckInActivity) list.getContext();
        // Completing check-in goes through the server first, so the test waits for the e-ticket
        // viewer to be started.
        TestSupport.idleUntil("the e-tickets", () -> {
            Intent next = shadowOf(checkIn).peekNextStartedActivity();
            return next != null && ETicketViewerActivity.class.getName().equals(next.getComponent().getClassName());
        });
        ETicketViewerActivity tickets = Robolectric.buildActivity(ETicketViewerActivity.class,
                shadowOf(checkIn).getNextStartedActivity()).setup().get();
        ViewPager pager = tickets.findViewById(R.id.viewer);
        // The viewer has one page for each passenger checked in: two.
        assertEquals(2, pager.getAdapter().getCount());
        // The first page's views exist only after the pager has built it.
        TestSupport.idleUntil("the first e-ticket", () -> tickets.findViewById(R.id.passenger_name) != null);
        assertEquals("Jane Rider", ((TextView) tickets.findViewById(R.id.passenger_name)).getText().toString());
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.ticket_barcode).getVisibility());
        // A barcode image has been drawn for that ticket.
        assertTrue(((ImageView) tickets.findViewById(R.id.ticket_barcode)).getDrawable() != null);
    }

    @Test
    public void choosingNoPassengerKeepsCheckInDisabled() {
        TripsTesting.signIn();
        RecyclerView list = openCheckIn(TripsTesting.startMain(), trip("B7K2QX"));
        View row = row(list, com.bravatro.mobile.consumer.widgets.adapter.checkin.CheckInPassengersViewHolder.class);
        // No passenger is chosen when the screen opens.
        assertFalse(((CheckBox) row.findViewById(R.id.check_in_box)).isChecked());
        View button = row(list, com.bravatro.mobile.consumer.widgets.adapter.checkin.CheckInFooterViewHolder.class)
                .findViewById(R.id.complete_checkin);
        // With no passenger chosen, the footer's button stays disabled.
        assertFalse(button.isEnabled());
    }

    @Test
    public void aTripOutsideTheCheckInWindowShowsTheNotYetOpenMessage() {
        TripsTesting.signIn();
        // Opens the trip screen directly, with the fetched ticket under "key_ticket".
        Intent intent = new Intent(TestSupport.app(), MyTripActivity.class).putExtra("key_ticket", trip("C4M8ZD"));
        MyTripActivity activity = Robolectric.buildActivity(MyTripActivity.class, intent).setup().get();
        BottomNavigationView actions = activity.findViewById(R.id.bottom_navigation);
        // Waits until the trip's refresh is over or refreshing is switched off, so the check-in
        // action acts on the trip's loaded state.
        TestSupport.idleUntil("the trip's state", () -> !activity.findViewById(R.id.swipe_container).isEnabled()
                || !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) activity.findViewById(R.id.swipe_container)).isRefreshing());
        // Runs the check-in menu action as a tap on the bottom bar would.
        actions.getMenu().performIdentifierAction(R.id.menu_check_in, 0);
        // For a trip outside the check-in window, the action shows the notice instead of opening
        // check-in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notification_modal).getVisibility());
        assertEquals(activity.getString(R.string.check_in_notification_message),
                ((TextView) activity.findViewById(R.id.modal_text)).getText().toString());
    }
}
