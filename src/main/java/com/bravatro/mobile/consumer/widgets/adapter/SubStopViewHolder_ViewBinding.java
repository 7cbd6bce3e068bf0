/*
 * Fills the three @BindView fields of a SubStopViewHolder from its item view, pairing each layout
 * id with the field and view class it must produce. It keeps the holder only so that unbind can
 * detect a repeated call.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public final class SubStopViewHolder_ViewBinding implements Unbinder {
    private SubStopViewHolder target;

    public SubStopViewHolder_ViewBinding(SubStopViewHolder target, View source) {
        this.target = target;

        target.subStopName = ViewFinder.findViewAsType(source, R.id.subStop_name_label, "field 'subStopName'", TextView.class);
        target.subStopArrival = ViewFinder.findViewAsType(source, R.id.arrival_time, "field 'subStopArrival'", TextView.class);
        target.subStopDepart = ViewFinder.findViewAsType(source, R.id.depart_time, "field 'subStopDepart'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws here because target is already null; the view fields themselves
        // stay assigned.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
