/*
 * Assigns the name label, the check-in CheckBox, the cancelled label and the checked-in status
 * label of a CheckInPassengersViewHolder from its item view. Each lookup carries the layout id, a
 * label naming the field and the expected view class.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class CheckInPassengersViewHolder_ViewBinding implements Unbinder {
    private CheckInPassengersViewHolder target;

    public CheckInPassengersViewHolder_ViewBinding(CheckInPassengersViewHolder target, View source) {
        this.target = target;

        target.passengerName = ViewFinder.findViewAsType(source, R.id.passenger_name_label, "field 'passengerName'", TextView.class);
        target.checkBox = ViewFinder.findViewAsType(source, R.id.check_in_box, "field 'checkBox'", CheckBox.class);
        target.statusesCancelled = ViewFinder.findViewAsType(source, R.id.check_in_cancelled, "field 'statusesCancelled'", TextView.class);
        target.statusCheckedIn = ViewFinder.findViewAsType(source, R.id.check_in_status_checkedin, "field 'statusCheckedIn'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clears only the holder reference; a repeated call throws IllegalStateException, and the
        // four view fields are left as they are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
