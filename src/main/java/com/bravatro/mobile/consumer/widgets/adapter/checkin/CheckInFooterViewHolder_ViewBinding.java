/*
 * Assigns the complete-check-in Button and the e-ticket note TextView of a CheckInFooterViewHolder
 * from its item view by id, and keeps the holder so that unbind can detect a repeated call.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class CheckInFooterViewHolder_ViewBinding implements Unbinder {
    private CheckInFooterViewHolder target;

    public CheckInFooterViewHolder_ViewBinding(CheckInFooterViewHolder target, View source) {
        this.target = target;

        target.completeCheckInButton = ViewFinder.findViewAsType(source, R.id.complete_checkin, "field 'completeCheckInButton'", Button.class);
        target.eticketNotAvailableNote = ViewFinder.findViewAsType(source, R.id.eticket_not_available_note, "field 'eticketNotAvailableNote'", TextView.class);
    }

    @Override
    public void unbind() {
        // Unbinding twice throws IllegalStateException; the view fields are left assigned.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
