/*
 * Shows the footer of the check-in list, a complete-check-in button and an e-ticket note,
 * configured in bind from a CheckInFooter. The conditions are tested in order (e-ticket
 * unavailable, then complete, then check-in closed, then the open state) and the first match wins.
 * getCompleteCheckInButton exposes the button so a caller can attach its own handling.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import model.CheckInFooter;

import base.BaseViewHolder;

public class CheckInFooterViewHolder extends BaseViewHolder {

    @BindView(R.id.complete_checkin)
    Button completeCheckInButton;
    @BindView(R.id.eticket_not_available_note)
    TextView eticketNotAvailableNote;

    private Context context;
    private boolean isEticketRequired;

    public CheckInFooterViewHolder(Context context, View itemView, boolean isEticketRequired) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.isEticketRequired = isEticketRequired;
    }

    @Override
    public void bind(Object object) {
        // Every branch sets the visibility of both views, so a recycled footer never keeps a
        // layout left over from another state.
        CheckInFooter checkInFooter = (CheckInFooter) object;
        // An unavailable e-ticket overrides the other flags. The note appears, and the button
        // stays visible but is disabled, with both clickable and enabled false and the disabled
        // background and text style applied. A complete footer instead hides both views.
        if(!checkInFooter.isEticketAvailable()) {
            eticketNotAvailableNote.setVisibility(View.VISIBLE);
            completeCheckInButton.setVisibility(View.VISIBLE);
            completeCheckInButton.setClickable(false);
            completeCheckInButton.setEnabled(false);
            completeCheckInButton.setBackgroundResource(R.drawable.btn_primary_disable_mode);
            completeCheckInButton.setTextAppearance(context, R.style.primaryButton_disable);
        } else if(checkInFooter.isComplete()) {
            completeCheckInButton.setVisibility(View.GONE);
            eticketNotAvailableNote.setVisibility(View.GONE);
        } else if(checkInFooter.isCheckInClosed()) {
            eticketNotAvailableNote.setVisibility(View.GONE);
            completeCheckInButton.setVisibility(View.VISIBLE);
            completeCheckInButton.setClickable(false);
            completeCheckInButton.setEnabled(false);
            completeCheckInButton.setBackgroundResource(R.drawable.btn_primary_disable_mode);
            completeCheckInButton.setTextAppearance(context, R.style.primaryButton_disable);
        } else {

            // Only this branch makes the button usable, restoring the normal background and text
            // style that an earlier disabled binding may have applied.
            completeCheckInButton.setVisibility(View.VISIBLE);
            completeCheckInButton.setClickable(true);
            completeCheckInButton.setEnabled(true);
            eticketNotAvailableNote.setVisibility(View.GONE);
            completeCheckInButton.setBackgroundResource(R.drawable.btn_primary);
            completeCheckInButton.setTextAppearance(context, R.style.primaryButton);
        }
    }

    public Button getCompleteCheckInButton() {
        return completeCheckInButton;
    }

}
