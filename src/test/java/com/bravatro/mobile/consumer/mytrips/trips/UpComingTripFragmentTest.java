/*
 * Robolectric tests of the Trips tab. They check a signed-in member's upcoming trips and their
 * order, opening one trip into its three-tab screen, an upcoming header with no trips, the
 * rounding of a trip's total, and the error row after a failed find-trip lookup. The static block
 * starts the test server before any test runs. openTrips shows the tab and waits for rows, and
 * upcomingConfirmations reads the adapter's items rather than its views. Tests that touch rows
 * measure and lay out the RecyclerView first, so that view holders exist for the positions they
 * ask for.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.TripsTesting;
import com.bravatro.mobile.consumer.mytrips.mytrip.MyTripActivity;
import com.bravatro.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import items.FindTripHeaderItem;
import items.TripTypeHeaderItem;

@RunWith(RobolectricTestRunner.class)
public class UpComingTripFragmentTest {

    static {
        // A static initializer runs once, when the class loads, so the server is up before the
        // first test builds an activity.
        TestSupport.server();
    }

    /** The Trips tab of MainActivity, once its list has at least the rows given. */
    private static RecyclerView openTrips(MainActivity activity, int rows) {
        // The list is found again after the wait rather than held, because it may only exist once
        // the trips page has been shown.
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.cat_bottom_nav)
                .setSelectedItemId(R.id.action_page_trips);
        // The ">= rows" check lets callers ask for a minimum without knowing exactly how many
        // prompt and header rows come first.
        TestSupport.idleUntil("the trips list", () -> {
            RecyclerView list = activity.findViewById(R.id.trips_row_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
        });
        return activity.findViewById(R.id.trips_row_recycler);
    }

    /**
     * Lists the first trip's confirmation number under each upcoming header, in adapter order, so
     * the result also shows the order in which the headers were listed.
     */
    private static List<String> upcomingConfirmations(RecyclerView list) {
        List<String> confirmations = new ArrayList<>();
        for (Object item : ((TripRecyclerAdapter) list.getAdapter()).getItems()) {
            if (item instanceof TripTypeHeaderItem && ((TripTypeHeaderItem) item).isUpcoming()) {
                confirmations.add(((TripTypeHeaderItem) item).getTrips().get(0).getConfirmationNumber());
            }
        }
        return confirmations;
    }

    @Test
    public void membersTripListShowsUpcomingTripsInDateOrderAndOpensOneWithItsTabs() {
        TripsTesting.signIn();
        MainActivity activity = TripsTesting.startMain();
        // This waits for at least ten rows. The four confirmations expected are the upcoming
        // trips, earliest first.
        RecyclerView list = openTrips(activity, 10);
        assertEquals(List.of("B7K2QX", "K9T4RB", "C4M8ZD", "H2N5WP"), upcomingConfirmations(list));

        // the first trip's row (after the notification prompt and its header)
        list.measure(0, 0);
        // Measuring and then laying out at 1080 by 4000 pixels binds enough rows for position 2 to
        // have a view holder.
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyTripActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records started activities, so the captured intent is built and set up
        // by hand.
        MyTripActivity trip = Robolectric.buildActivity(MyTripActivity.class, next).setup().get();
        ViewPager pager = trip.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The booking tab fills in after setup, so the test polls until its confirmation field
        // exists.
        TestSupport.idleUntil("the booking tab", () -> trip.findViewById(R.id.confirmation_nbr) != null);
        assertEquals("B7K2QX", ((TextView) trip.findViewById(R.id.confirmation_nbr)).getText().toString());
        // The trip's calendar event begins when the server says the trip leaves.
        trip.findViewById(R.id.add_to_cal_label).performClick();
        // The booking is read back from the server, and its first leg's departure is compared with
        // the calendar intent's begin time in epoch milliseconds. OffsetDateTime keeps the offset,
        // so the instant is exact.
        com.google.gson.JsonObject booked = StandInServer.get().bookingsFor("jane.rider@example.com").stream()
                .filter(booking -> "B7K2QX".equals(booking.get("confirmationNumber").getAsString())).findFirst().get();
        String leaves = booked.getAsJsonArray("legs").get(0).getAsJsonObject().get("departureTime").getAsString();
        assertEquals(OffsetDateTime.parse(leaves).toInstant().toEpochMilli(),
                shadowOf(trip).getNextStartedActivity().getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // Index 2 is the third tab, which lists the stations.
        pager.setCurrentItem(2);
        // The wait is for exactly two rows, the origin first and then the destination.
        TestSupport.idleUntil("the stations tab", () -> {
            RecyclerView stations = trip.findViewById(R.id.recycler);
            return stations != null && stations.getAdapter() != null && stations.getAdapter().getItemCount() == 2;
        });
        RecyclerView stations = trip.findViewById(R.id.recycler);
        stations.measure(0, 0);
        stations.layout(0, 0, 1080, 4000);
        assertEquals("Chicago, IL", ((TextView) stations.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.station_name)).getText().toString());
        assertEquals("Milwaukee, WI", ((TextView) stations.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.station_name)).getText().toString());
    }

    @Test
    public void anUpcomingHeaderWithoutTripsShowsNoUpcomingTrips() {
        // Without signing in, two rows are enough to know the list and its adapter are ready.
        RecyclerView list = openTrips(TripsTesting.startMain(), 2);
        ((TripRecyclerAdapter) list.getAdapter()).updateItems(List.of(new TripTypeHeaderItem(true, new ArrayList<>())));
        // The items were replaced by a single upcoming header with an empty trip list, so position
        // 0 is that header.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView header = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.find_trip_header);
        assertEquals(list.getContext().getString(R.string.no_upcoming_trips), header.getText().toString());
    }

    @Test
    public void aTotalJustUnderAWholeDollarShowsTheRoundedDollars() {
        // The stored booking object is changed in place, and the finally block puts its total
        // back.
        com.google.gson.JsonObject booked = StandInServer.get().bookingsFor("jane.rider@example.com").stream()
                .filter(booking -> "B7K2QX".equals(booking.get("confirmationNumber").getAsString())).findFirst().get();
        com.google.gson.JsonElement total = booked.get("total");
        // A total of 38.999 rounds up to 39.00, shown as "39." in the whole-dollar field and "00"
        // in the cents field.
        booked.addProperty("total", 38.999);
        try {
            TripsTesting.signIn();
            MainActivity activity = TripsTesting.startMain();
            RecyclerView list = openTrips(activity, 10);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            MyTripActivity trip = Robolectric.buildActivity(MyTripActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            TestSupport.idleUntil("the booking tab", () -> trip.findViewById(R.id.total_trip_int) != null);
            assertEquals("39.", ((TextView) trip.findViewById(R.id.total_trip_int)).getText().toString());
            assertEquals("00", ((TextView) trip.findViewById(R.id.total_trip_dec)).getText().toString());
        } finally {
            // This restores the saved element even when an assertion fails, so later tests see the
            // original total.
            booked.add("total", total);
        }
    }

    @Test
    public void findingATripByAWrongConfirmationNumberShowsTheError() {
        MainActivity activity = TripsTesting.startMain();
        RecyclerView list = TripsTesting.findTrip(activity, "ZZZ999", "Rider");
        // The find-trip header is second to last, and the row after it, the last item, carries the
        // error message.
        int header = ((TripRecyclerAdapter) list.getAdapter()).getItems().size() - 2;
        assertTrue(((TripRecyclerAdapter) list.getAdapter()).getItems().get(header) instanceof FindTripHeaderItem);
        // Each poll lays the list out again, because the adapter can change while the lookup
        // finishes and the row must be rebound.
        TestSupport.idleUntil("the error", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(header + 1);
            return shown != null && shown.itemView.findViewById(R.id.error_message).getVisibility() == View.VISIBLE;
        });
        TextView error = list.findViewHolderForAdapterPosition(header + 1).itemView.findViewById(R.id.error_message);
        assertEquals(activity.getString(R.string.find_trip_failure_detail), error.getText().toString());
    }
}
