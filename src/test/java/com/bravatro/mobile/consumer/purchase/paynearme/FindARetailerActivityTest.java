/*
 * Robolectric test of the retailer search screen. It types a ZIP code, presses the find button and
 * idles the main looper. It then waits until the results list has an adapter, and checks how many
 * retailers are listed and which name comes first.
 */
package com.bravatro.mobile.consumer.purchase.paynearme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FindARetailerActivityTest {

    @Test
    public void zipCodeListsTheNearestRetailersFirst() {
        TestSupport.server();
        TestSupport.app();
        FindARetailerActivity activity = Robolectric.buildActivity(FindARetailerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindARetailerActivity.class)).setup().get();

        ((EditText) activity.findViewById(R.id.location_edit)).setText("60601");
        activity.findViewById(R.id.bt_find_retailer).performClick();
        // Idling runs the work the click posted. The adapter can still arrive later, which is why
        // the poll below waits for it.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list has no adapter until the search answers, so polling on a non-null adapter is
        // the signal that the results are in.
        TestSupport.idleUntil("the retailers", () -> list.getAdapter() != null);
        // The four Chicago shops within 25 miles, nearest first; Milwaukee's is too far.
        assertEquals(4, list.getAdapter().getItemCount());
        // A holder is created and bound by hand, with view type 0 as given, so row 0 can be read
        // without depending on the RecyclerView having laid out its children.
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals("CVS", ((TextView) first.itemView.findViewById(R.id.txt_retailer)).getText().toString());
    }
}
