/*
 * Opens the station locator in PlainDrawerActivity, enters a ZIP code and checks that the stops
 * near it are listed after a header, nearest first, with stops farther away left out.
 */
package com.bravatro.mobile.consumer.location;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bravatro.mobile.consumer.PlainDrawerActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import location.CalendarEvent;

@RunWith(RobolectricTestRunner.class)
public class StationLocatorFragmentTest {

    @Test
    public void zipCodeListsTheNearestStopsFirst() {
        TestSupport.server();
        TestSupport.app();
        // "StationLocator" as NextScreen makes the drawer activity show the station locator.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlainDrawerActivity.class)
                .putExtra("NextScreen", "StationLocator");
        PlainDrawerActivity activity = Robolectric.buildActivity(PlainDrawerActivity.class, intent).setup().get();
        // The locator's views appear only after the main looper has run.
        TestSupport.idleUntil("the station locator", () -> activity.findViewById(R.id.location_edit) != null);

        ((EditText) activity.findViewById(R.id.location_edit)).setText("60601");

        ListView list = activity.findViewById(R.id.location_list);
        // Waits for more than two rows: the header and at least two stops.
        TestSupport.idleUntil("stops near 60601", () -> list.getAdapter().getCount() > 2);
        // A header, then the two Chicago stops by distance; Milwaukee is beyond 50 miles.
        assertEquals(activity.getString(R.string.bus_stops_label), ((CalendarEvent) list.getAdapter().getItem(0)).getName());
        assertEquals("Chicago, IL", ((CalendarEvent) list.getAdapter().getItem(1)).getName());
        assertEquals("Chicago 95th St, IL", ((CalendarEvent) list.getAdapter().getItem(2)).getName());
        // Exactly three rows: the header and the two Chicago stops, and nothing from farther away.
        assertEquals(3, list.getAdapter().getCount());
    }
}
