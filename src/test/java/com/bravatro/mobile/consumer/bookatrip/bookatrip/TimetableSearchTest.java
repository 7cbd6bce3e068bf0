/*
 * Runs the Book tab search with the remote flag Find_Fares_Timetable switched on, reusing
 * BookATripFragmentTest's helpers, and checks that the search opens the timetable screen and that
 * a row's fare information button opens FareInformationActivity. The flag is set before any test
 * and put back afterwards.
 */
package com.bravatro.mobile.consumer.bookatrip.bookatrip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.mycart.FareInformationActivity;
import com.bravatro.mobile.consumer.mycart.ScheduleActivity;
import com.bravatro.mobile.consumer.widgets.adapter.ScheduleAdapter2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fare search with the remote flag Find_Fares_Timetable set on in the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class TimetableSearchTest {

    /**
     * The flag's previous value, as returned when it was set, so the value can be restored
     * afterwards.
     */
    private static String flagBefore;

    /** Set before the app starts, which fetches its remote config; set back afterwards. */
    @BeforeClass
    public static void timetableOn() {
        flagBefore = TestSupport.server().setRemoteConfig("Find_Fares_Timetable", "true");
    }

    @AfterClass
    public static void timetableBack() {
        // Restores the previous value, so later test classes see the server's config as it was.
        TestSupport.server().setRemoteConfig("Find_Fares_Timetable", flagBefore);
    }

    @Test
    public void searchShowsTheTimetableWhoseFareInformationOpens() {
        MainActivity main = BookATripFragmentTest.openBookTab();
        BookATripFragmentTest.pickStations(main, "Chic", "Milw");
        BookATripFragmentTest.pickDepartureDay(main);
        BookATripFragmentTest.tap(main.findViewById(R.id.find_fares));

        Intent next = shadowOf(main).getNextStartedActivity();
        // With the flag on, the search asks for the timetable departures screen instead of
        // "SelectOwpDeparture".
        assertEquals("SelectOwpDeparture2", next.getStringExtra("NextScreen"));
        ScheduleActivity flow = Robolectric.buildActivity(ScheduleActivity.class, next).setup().get();
        ListView list = flow.findViewById(R.id.schedule_list);
        // The count includes the list's header rows, so a count above 1 means at least one
        // timetable row has loaded.
        TestSupport.idleUntil("the timetable", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // The list wraps its adapter with headers; unwrapping gives the timetable adapter and its
        // schedules.
        ScheduleAdapter2 timetable = (ScheduleAdapter2) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals("1201", timetable.getSchedules().get(0).getScheduleNumber());

        // getView with no view to reuse builds a new row, and clicking that row's button calls the
        // same handler the list's own row would.
        BookATripFragmentTest.tap(timetable.getView(0, null, list).findViewById(R.id.bt_fare_info));
        assertEquals(FareInformationActivity.class.getName(), shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
    }
}
