/*
 * Robolectric tests of the seat maps. setUp makes R-5001 the stored reservation, and each test
 * opens SeatReservationActivity for one trip leg. Seat cells are found by their seat-id tag after
 * a forced layout. Storing another reservation switches whose seats the repository calls act for,
 * so a test can take or check a seat as R-5002 and then switch back. The last test goes from the
 * trips list into the seat map and back, checking that the second leg's status changes once the
 * trips screen resumes.
 */
package de.braberio.ancillary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;

import de.braberio.ancillary.data.AncillaryRepository;
import de.braberio.ancillary.ui.seatreservation.SeatReservationTripsActivity;
import de.braberio.ancillary.ui.seatreservation.vehicle.SeatReservationActivity;
import de.braberio.ancillary.ui.seatreservation.vehicle.views.VehicleCellView;
import de.braberio.network.entity.ancillaryoffer.RemoteRequestSeat;
import de.braberio.network.entity.vehiclelayout.RemoteVehicleLayoutResponse;
import de.braberio.network.entity.vehiclelayout.RemoteVehicleLayoutSeat;

import networkresult.NetworkResult;
import reservation.ReservationStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The seat maps of the stand-in's reservations: free and taken seats, locking, choosing a leg. */
@RunWith(RobolectricTestRunner.class)
public class SeatReservationTest {

    private static final String LEG = "L-BOS-NYC-0800";

    private ReservationStore store;
    private AncillaryRepository repository;

    @Before
    public void setUp() {
        TestSupport.server();
        store = TestSupport.app().getAppComponent().get(ReservationStore.class);
        repository = TestSupport.app().getAppComponent().get(AncillaryRepository.class);
        // Each test starts as R-5001. Tests that switch to R-5002 switch back before the screen
        // acts again.
        store.storeReservation("R-5001");
    }

    @Test
    public void seatMapShowsTheFreeAndTakenSeats() {
        Activity activity = open(SeatReservationActivity.Companion.createIntent(
                TestSupport.app(), "Boston", "Philadelphia", "T-5001", LEG));

        // Seat 101 is free and so clickable, while 102 is taken and not.
        assertTrue(cell(activity, 101).isClickable());
        assertFalse(cell(activity, 102).isClickable());
    }

    @Test
    public void lockingAFreeSeatTakesItForOtherReservations() {
        Activity activity = open(SeatReservationActivity.Companion.createIntent(
                TestSupport.app(), "Boston", "Philadelphia", "T-5001", LEG));

        cell(activity, 103).performClick();
        // The selected-seats label shows the held seat's name, 1C for seat 103, once the lock has
        // gone through.
        TestSupport.idleUntil("the held seat", () -> "1C".contentEquals(
                ((TextView) activity.findViewById(R.id.asr_selected_seats)).getText()));

        // Asked as the other reservation, the seat is no longer available.
        store.storeReservation("R-5002");
        assertFalse(seat(103).getAvailable());
    }

    @Test
    public void aSeatTakenMeanwhileCannotBeLocked() {
        Activity activity = open(SeatReservationActivity.Companion.createIntent(
                TestSupport.app(), "Boston", "Philadelphia", "T-5001", LEG));
        // The cell is taken while seat 105 is still free. Clicking this older cell afterwards
        // tries to lock a seat that is already held.
        VehicleCellView seat = cell(activity, 105);
        store.storeReservation("R-5002");
        // Locks the seat directly through the repository as R-5002, then switches back so the
        // click below acts for R-5001.
        assertTrue(repository.lockSeat(new RemoteRequestSeat(105, 0, LEG)) instanceof NetworkResult.Success);
        store.storeReservation("R-5001");

        seat.performClick();

        // After the refused lock the map is drawn again: the cell tagged 105 is then a different
        // view object, and it is not clickable.
        TestSupport.idleUntil("the seat map drawn again with the seat taken",
                () -> cell(activity, 105) != seat && !cell(activity, 105).isClickable());
        assertFalse(seat(105).getBookedFromCurrentReservation());
    }

    @Test
    public void aSeatChosenOnTheSecondLegKeepsItShownAndIsReadOnTheTripsScreen() {
        ActivityController<SeatReservationTripsActivity> controller = Robolectric.buildActivity(SeatReservationTripsActivity.class).setup();
        Activity trips = controller.get();
        RecyclerView legs = trips.findViewById(R.id.leg_list);
        // layout runs first on each poll so the RecyclerView has laid out its rows; the trip has
        // two legs.
        TestSupport.idleUntil("the legs", () -> layout(trips) && legs.getChildCount() == 2);
        assertEquals("Choose a seat", status(legs, 1));

        legs.getChildAt(0).performClick();

        Intent next = shadowOf(trips).getNextStartedActivity();
        assertEquals(LEG, next.getStringExtra("trip_leg_uid_extra"));
        // The trips screen is paused and stopped, as when it is covered by the seat map, so the
        // restart below acts like a return to it.
        controller.pause().stop();
        Activity seats = open(next);
        // This call only waits for the map to be drawn; the returned cell is not used.
        cell(seats, 101);
        TabLayout tabs = seats.findViewById(R.id.asr_view_pager_tab);
        assertEquals("Boston - New York", tabText(tabs, 0));
        assertEquals("New York - Philadelphia", tabText(tabs, 1));

        tabs.getTabAt(1).view.performClick();
        // Idles one second of looper time so the page change from the tab click settles before the
        // second leg's cells are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cell(seats, 301).performClick();

        // 11 is the label the selected-seats view shows once seat 301 on the second leg is held.
        TestSupport.idleUntil("the held seat", () -> "11".contentEquals(
                ((TextView) seats.findViewById(R.id.asr_selected_seats)).getText()));
        assertEquals(1, ((ViewPager2) seats.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("New York - Philadelphia", tabText(tabs, 1));

        seats.finish();
        // Brings the trips screen back to the front, and the poll waits until the second leg reads
        // Seat chosen.
        controller.restart().start().resume();
        TestSupport.idleUntil("the seated leg", () -> layout(trips) && "Seat chosen".equals(status(legs, 1)));
    }

    private static String status(RecyclerView legs, int row) {
        return ((TextView) legs.getChildAt(row).findViewById(R.id.trip_leg_status)).getText().toString();
    }

    /** What the tab shows (its custom view's text). */
    private static String tabText(TabLayout tabs, int index) {
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(android.R.id.text1)).getText().toString();
    }

    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(SeatReservationActivity.class, intent).setup().get();
    }

    /** The seat's cell on the page shown, once its seat map is drawn. */
    private static VehicleCellView cell(Activity activity, int seatId) {
        // findViewWithTag compares tags with equals. seatId is boxed to an Integer, so it matches
        // only cells tagged with an Integer of that value.
        TestSupport.idleUntil("seat " + seatId, () -> layout(activity)
                && activity.getWindow().getDecorView().findViewWithTag(seatId) != null);
        return activity.getWindow().getDecorView().findViewWithTag(seatId);
    }

    private static boolean layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the window at an exact 1080 by 1920, so the RecyclerView and the
        // pager have a size and create their child views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Always true, so it can lead an && in a wait condition and run again on every poll.
        return true;
    }

    /** The seat as the stand-in tells the stored reservation. */
    private RemoteVehicleLayoutSeat seat(int seatId) {
        // The cast assumes a Success. Any other result fails the test with a ClassCastException.
        RemoteVehicleLayoutResponse map = ((NetworkResult.Success<RemoteVehicleLayoutResponse>) repository.seatMap(LEG)).getData();
        for (RemoteVehicleLayoutSeat seat : map.getSeats()) {
            if (seat.getSeatId() == seatId) {
                return seat;
            }
        }
        throw new AssertionError("No seat " + seatId);
    }
}
