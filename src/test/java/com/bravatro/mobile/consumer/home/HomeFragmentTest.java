/*
 * Tests the Home screen's trip card as the signed-in state changes: the guest card when signed
 * out, the within-24-hours card after signing in, and the guest card again after signing out from
 * the drawer. The card is read as the first child of the card container, and each test waits for
 * its type because the card is replaced after the trips load. One more test checks that a carousel
 * picture opens that city's page.
 */
package com.bravatro.mobile.consumer.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bravatro.mobile.consumer.DrawerActivityTest;
import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.PlainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.TripsTesting;
import com.bravatro.mobile.consumer.checkin.CheckInActivity;
import com.bravatro.mobile.consumer.home.tripstates.HomeGuestView;
import com.bravatro.mobile.consumer.home.tripstates.HomeTripWithin24HrsView;
import com.bravatro.mobile.consumer.widgets.InspirationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    static {
        // Starts the server when the class loads, before any test starts the app.
        TestSupport.server();
    }

    /**
     * The card is the container's first child; null before the container exists, which fails the
     * instanceof checks, so the waits go on.
     */
    private static View card(MainActivity activity) {
        ViewGroup parent = activity.findViewById(R.id.layout_parent);
        return parent == null ? null : parent.getChildAt(0);
    }

    @Test
    public void signedOutUserSeesTheGuestCard() {
        MainActivity activity = TripsTesting.startMain();
        TestSupport.idleUntil("the guest card", () -> card(activity) instanceof HomeGuestView);
    }

    @Test
    public void memberSigningInSeesTheWithin24HoursCardAtOnceAndChecksInFromIt() {
        // The controller is kept so the test can pause and resume this same activity.
        ActivityController<MainActivity> home = TripsTesting.mainController().setup();
        MainActivity activity = home.get();
        TestSupport.idleUntil("the guest card", () -> card(activity) instanceof HomeGuestView);

        // Signing in on a screen of its own, then back on Home.
        home.pause();
        TripsTesting.signIn();
        home.resume();
        TestSupport.idleUntil("the within-24-hours card", () -> card(activity) instanceof HomeTripWithin24HrsView);
        // The drawer's first item flips from "Sign In" to "Sign Out".
        assertEquals("Sign Out", ((ListView) activity.findViewById(R.id.drawer_list)).getItemAtPosition(0));
        View card = card(activity);
        assertEquals("Chicago, IL", ((TextView) card.findViewById(R.id.depart_city_state_home)).getText().toString());
        // The card shows the member's trip that leaves within 24 hours.
        assertEquals("Schedule 1102", ((TextView) card.findViewById(R.id.schedule_home)).getText().toString());

        // Check-in is open for that trip: the card's check-in button opens check-in.
        assertEquals(View.VISIBLE, card.findViewById(R.id.check_in).getVisibility());
        card.findViewById(R.id.check_in).performClick();
        // The card's button starts CheckInActivity directly.
        assertEquals(CheckInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingOutFromTheDrawerReturnsHomeToTheGuestCard() {
        TripsTesting.signIn();
        MainActivity activity = TripsTesting.startMain();
        TestSupport.idleUntil("the within-24-hours card", () -> card(activity) instanceof HomeTripWithin24HrsView);

        // Signing out from the drawer has to refresh the card on this same activity.
        DrawerActivityTest.tapDrawerItem(activity, "Sign Out");

        TestSupport.idleUntil("the guest card", () -> card(activity) instanceof HomeGuestView);
        // After signing out, the screen is back on the Home fragment.
        assertEquals("Home", activity.getCurrentFragmentTag());
        assertEquals("Sign In", ((ListView) activity.findViewById(R.id.drawer_list)).getItemAtPosition(0));
    }

    @Test
    public void tappingACarouselPictureOpensThatCitysPage() {
        MainActivity activity = TripsTesting.startMain();
        TestSupport.idleUntil("the carousel", () -> activity.findViewById(R.id.inspiration_viewpager) != null);
        // Carousel pages carry their position as a tag, so tag 0 finds the first page.
        View page = activity.findViewById(R.id.inspiration_viewpager).findViewWithTag(0);
        assertEquals(InspirationView.class, page.getClass());
        assertEquals("Chicago", ((TextView) page.findViewById(R.id.city_name)).getText().toString());

        // The city image, not the whole page, handles the tap.
        page.findViewById(R.id.city_image).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlainActivity.class.getName(), next.getComponent().getClassName());
        // The city page opens in PlainActivity as "InspirationPage", with the page address under
        // "key_url" in the "args" bundle.
        assertEquals("InspirationPage", next.getStringExtra("NextScreen"));
        assertEquals("https://mobile.coachline.example/destinations/chicago",
                next.getBundleExtra("args").getString("key_url"));
    }
}
