/*
 * Checks the screen shown for an expired cart. Its secondary button removes the stored reservation
 * and starts the main activity, asking it for the schedule screen.
 */
package de.braberio.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.braberio.checkout.ui.expiredcart.ExpiredCartActivity;
import de.braberio.network.entity.cart.RemoteCartReservation;
import reservation.ReservationStore;

@RunWith(RobolectricTestRunner.class)
public class ExpiredCartTest {

    @Test
    public void theDialogButtonClearsTheReservationAndOpensTheSearch() {
        ReservationStore store = TestSupport.app().getAppComponent().get(ReservationStore.class);
        // A reservation is stored first so that its removal can be seen.
        store.storeReservation(new RemoteCartReservation("r1", "t1", 900));
        ExpiredCartActivity activity = Robolectric.buildActivity(ExpiredCartActivity.class).setup().get();

        activity.findViewById(com.bravatro.mobile.consumer.R.id.secondary_button).performClick();

        // The store has dropped the reservation, so its id reads null.
        assertNull(store.getReservationId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main activity is told through the NextScreen extra which screen to open.
        assertEquals("ScheduleFragment", next.getStringExtra("NextScreen"));
    }
}
