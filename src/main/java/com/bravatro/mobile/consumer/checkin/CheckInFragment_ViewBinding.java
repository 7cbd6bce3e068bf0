/*
 * Fills CheckInFragment's swipe container, failure text and passenger list from the inflated
 * layout, throwing an exception that names the field if an id is missing or has the wrong type.
 * unbind clears all three view fields and then the target, so the fragment holds no views once its
 * layout is gone. Calling unbind twice throws IllegalStateException.
 */
package com.bravatro.mobile.consumer.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

public class CheckInFragment_ViewBinding implements Unbinder {
    private CheckInFragment target;

    public CheckInFragment_ViewBinding(CheckInFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.failedView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.failed_to_connect_view, "field 'failedView'", TextView.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.passenger_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.swipeRefreshLayout = null;
        target.failedView = null;
        target.recyclerView = null;
        target = null;
    }
}
