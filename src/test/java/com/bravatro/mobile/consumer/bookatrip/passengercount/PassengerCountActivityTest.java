/*
 * Checks the limits of the passenger count screen as the search form opens it with four adults and
 * one child. It steps the counts through the plus and minus buttons, tries to save a party with a
 * child alone, then adds a senior and checks the result the screen finishes with.
 */
package com.bravatro.mobile.consumer.bookatrip.passengercount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassengerCountActivityTest {

    /**
     * Clicks, then runs the main looper, so a second click on the same button in a row isn't
     * ignored.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsStayWithinTheLimits() {
        TestSupport.server();
        TestSupport.app();
        // The counts the search form hands over (Navigator.openPassengerPicker).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerCountActivity.class)
                .putExtra("adultCount", 4).putExtra("childCount", 1).putExtra("seniorCount", 0).putExtra("wheelchairCount", 0);
        // 4 adults and 1 child make five travellers, the most allowed, from the start.
        PassengerCountActivity activity = Robolectric.buildActivity(PassengerCountActivity.class, intent).setup().get();

        // Five travellers are the most: no plus button takes another.
        assertFalse(activity.findViewById(R.id.adults_plus_btn).isEnabled());
        assertFalse(activity.findViewById(R.id.seniors_plus_btn).isEnabled());
        // performClick runs the listener even on a disabled view, so this checks that the click
        // handler itself keeps the count at 4.
        tap(activity, R.id.adults_plus_btn);
        assertEquals("4", ((TextView) activity.findViewById(R.id.numAdultsTextView)).getText().toString());

        // A child alone can't travel: saving shows the error and keeps the screen open.
        for (int i = 0; i < 4; i++) {
            tap(activity, R.id.adults_minus_button);
        }
        // At zero the minus button is disabled, so the count can't go below 0.
        assertFalse(activity.findViewById(R.id.adults_minus_button).isEnabled());
        tap(activity, R.id.btn_saveChanges);
        TextView error = activity.findViewById(R.id.error_message);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.passenger_accompany_required), error.getText().toString());
        assertFalse(activity.isFinishing());

        // One senior with the child makes a party that can be saved.
        tap(activity, R.id.seniors_plus_btn);
        tap(activity, R.id.btn_saveChanges);
        // Saving a valid party finishes the screen.
        assertTrue(activity.isFinishing());
        // The counts come back in a Bundle under "data", one key for each traveller type.
        assertEquals(1, shadowOf(activity).getResultIntent().getBundleExtra("data").getInt("seniorCount"));
        assertEquals(1, shadowOf(activity).getResultIntent().getBundleExtra("data").getInt("childCount"));
    }
}
