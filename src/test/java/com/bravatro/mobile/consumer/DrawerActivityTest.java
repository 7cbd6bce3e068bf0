/*
 * Drives the navigation drawer by its item labels and checks where two items lead. Road Rewards is
 * tapped by a signed-in member. Travel Information opens a page that shows three titled groups,
 * and Back from that page returns to Home.
 */
package com.bravatro.mobile.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bravatro.mobile.consumer.rewards.MyRewardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    static {
        // This runs once when the class loads, so the server is up before any test.
        TestSupport.server();
    }

    /** Taps the drawer's item with that label. */
    public static void tapDrawerItem(DrawerActivity activity, String label) {
        ListView list = activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are matched by equality with the label, so an item only matches if it is that
            // label string itself.
            if (label.equals(list.getItemAtPosition(i))) {
                // The click goes through with no row view and uses the position as the item id
                // too.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("No drawer item " + label);
    }

    @Test
    public void aMembersRoadRewardsItemOpensMyRewards() {
        TripsTesting.signIn();
        MainActivity activity = TripsTesting.startMain();

        tapDrawerItem(activity, "Road Rewards");

        // Robolectric records the started intent instead of launching it, so the test only checks
        // the intent's target.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyRewardsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void travelInformationShowsItsThreeGroups() {
        MainActivity activity = TripsTesting.startMain();

        tapDrawerItem(activity, "Travel Information");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlainDrawerActivity.class.getName(), next.getComponent().getClassName());
        // The page is launched by hand from the recorded intent.
        PlainDrawerActivity page = Robolectric.buildActivity(PlainDrawerActivity.class, next).setup().get();
        TestSupport.idleUntil("the travel information", () -> page.findViewById(R.id.travelinfo_header) != null);
        int[] titles = {R.id.travelinfo_group1_title, R.id.travelinfo_group2_title, R.id.travelinfo_group3_title};
        String[] expected = {"Tickets", "Baggage", "Accessibility"};
        for (int i = 0; i < 3; i++) {
            TextView title = page.findViewById(titles[i]);
            assertTrue(title.isShown());
            assertEquals(expected[i], title.getText().toString());
        }

        // Back goes to Home, in MainActivity.
        page.onBackPressed();
        // Idling lets work posted by the back press run before the next started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("Home", main.getCurrentFragmentTag());
    }
}
