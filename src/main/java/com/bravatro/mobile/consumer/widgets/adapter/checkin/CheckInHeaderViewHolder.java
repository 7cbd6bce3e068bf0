/*
 * Renders the check-in section header from a CheckInHeader. It shows a minus icon when expanded
 * and a plus icon otherwise, a passenger or general label on a blue or orange background, and an
 * optional checked-of-total count. The constructor sets the label font and stores the callbacks
 * passed in.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import model.CheckInHeader;

import ui.LaunchPrefs;

import base.BaseViewHolder;

public class CheckInHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.accordion)
    ImageView expandButton;

    @BindView(R.id.check_in_label)
    TextView checkInLabel;

    @BindView(R.id.checkIn_header_layout)
    RelativeLayout layout;

    @BindView(R.id.check_in_passenger_count)
    TextView checkInCount;

    private Context context;
    private LaunchPrefs headerCallback;
    private CheckInClickCallback clickCallback;

    public CheckInHeaderViewHolder(Context context, View itemView, Typeface regularFont, LaunchPrefs headerCallback, CheckInClickCallback callback) {

        super(itemView);

        ButterKnife.bind(this, itemView);

        this.context = context;
        this.checkInLabel.setTypeface(regularFont);
        this.headerCallback = headerCallback;
        this.clickCallback = callback;
    }

    @Override
    public void bind(Object object) {
        CheckInHeader checkInHeader = (CheckInHeader) object;
        expandButton.setImageResource(checkInHeader.isExpanded() ? R.drawable.minus_vector : R.drawable.plus_vector);

        // The label and the background colour are set together in both branches, so a recycled
        // header never keeps the other mode's colour.
        if(checkInHeader.isPassengerView()) {
            checkInLabel.setText(R.string.check_in_passengers);
            layout.setBackgroundColor(context.getResources().getColor(R.color.gh_blue));
        } else {
            checkInLabel.setText(R.string.check_in);
            layout.setBackgroundColor(context.getResources().getColor(R.color.gh_orange));
        }

        // Formats the count with the checked number first and the total second; for example, 2
        // checked of 5 fills the check_in_passengers_count pattern with 2 and 5. Without a count
        // the view is GONE and takes no space.
        if(checkInHeader.hasPassengerCount()) {
            checkInCount.setVisibility(View.VISIBLE);
            checkInCount.setText(String.format(context.getString(R.string.check_in_passengers_count), checkInHeader.getCheckedCount(), checkInHeader.getTotalCount()));
        } else {
            checkInCount.setVisibility(View.GONE);
        }
    }

}
