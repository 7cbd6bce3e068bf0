/*
 * Fills the four @BindView fields of a CheckInHeaderViewHolder (the expand icon, the label, the
 * background layout and the passenger count). Each id is looked up in the item view together with
 * the field name and the expected view class.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class CheckInHeaderViewHolder_ViewBinding implements Unbinder {
    private CheckInHeaderViewHolder target;

    public CheckInHeaderViewHolder_ViewBinding(CheckInHeaderViewHolder target, View source) {
        this.target = target;

        target.expandButton = ViewFinder.findViewAsType(source, R.id.accordion, "field 'expandButton'", ImageView.class);
        target.checkInLabel = ViewFinder.findViewAsType(source, R.id.check_in_label, "field 'checkInLabel'", TextView.class);
        target.layout = ViewFinder.findViewAsType(source, R.id.checkIn_header_layout, "field 'layout'", RelativeLayout.class);
        target.checkInCount = ViewFinder.findViewAsType(source, R.id.check_in_passenger_count, "field 'checkInCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the holder reference is cleared, so a second unbind throws IllegalStateException
        // while the view fields stay set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
