/*
 * Sets the fragment's recycler and swipe-container fields from the inflated view by resource id,
 * and fails if either view is missing or of the wrong type. unbind only drops the stored fragment
 * reference and leaves the fragment's fields set.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

public class UpComingTripFragment_ViewBinding implements Unbinder {
    private UpComingTripFragment target;

    public UpComingTripFragment_ViewBinding(UpComingTripFragment target, View source) {
        this.target = target;

        target.tripsRowRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.trips_row_recycler, "field 'tripsRowRecycler'", RecyclerView.class);
        target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
