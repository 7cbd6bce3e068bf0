/*
 * Shows one passenger row of the check-in list for either the departure or the arrival leg, chosen
 * once per holder by isDeparture. bind sets the name, enables the checkbox only for selectable
 * passengers and swaps its tick icon to match, then colours the name by checked state. If that leg
 * is already checked in, the checkbox is replaced by a checked-in label. bind also writes back
 * into the Passenger whether checkInHelper allows it, so binding changes the model.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import location.Passenger;

import ui.LaunchPrefs;

import colors.ColorResolver;

import base.BaseViewHolder;

public class CheckInPassengersViewHolder extends BaseViewHolder {

    @BindView(R.id.passenger_name_label)
    TextView passengerName;

    @BindView(R.id.check_in_box)
    CheckBox checkBox;

    @BindView(R.id.check_in_cancelled)
    TextView statusesCancelled;

    @BindView(R.id.check_in_status_checkedin)
    TextView statusCheckedIn;

    private boolean isDeparture;
    private Context context;
    private LaunchPrefs checkInHelper;
    /**
     * Captured in the constructor, before any disabled icon is applied, so that selectable rows
     * can restore the checkbox's starting drawable.
     */
    Drawable defaultTickIcon;

    public CheckInPassengersViewHolder(boolean isDeparture, Context context, View itemView, Typeface regularFont,
                                       Typeface lightFont, LaunchPrefs checkInHelper)
    {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.defaultTickIcon = CompoundButtonCompat.getButtonDrawable(checkBox);

        this.context = context;
        this.passengerName.setTypeface(lightFont);
        this.checkInHelper = checkInHelper;
        this.isDeparture = isDeparture;
    }

    /**
     * Both branches set a drawable, because a recycled holder may still carry the disabled icon
     * from an earlier passenger.
     */
    private void applyDisabledTickIcon(Passenger passenger) {
        if(!passenger.isSelectable(isDeparture)) {
            checkBox.setButtonDrawable(R.drawable.checkin_tick_disable_icon);
        } else {
            checkBox.setButtonDrawable(defaultTickIcon);
        }
    }

    @Override
    public void bind(Object object) {
        if(object instanceof Passenger) {
            Passenger passenger = (Passenger)object;

            this.passengerName.setText(passenger.getName());
            checkBox.setEnabled(passenger.isSelectable(isDeparture));
            applyDisabledTickIcon(passenger);
            // Both branches set checked from the same call and differ only in name colour: blue
            // when checked, grey otherwise.
            if(passenger.isChecked(isDeparture)) {

                this.checkBox.setChecked(passenger.isChecked(isDeparture));
                this.passengerName.setTextColor(ColorResolver.getColor(this.context, R.color.font_gh_blue));

            } else {
                this.checkBox.setChecked(passenger.isChecked(isDeparture));
                this.passengerName.setTextColor(ColorResolver.getColor(this.context, R.color.font_gh_gray));
            }

            // Runs after the colour step, so the grey set by showCheckedIn overrides the blue of a
            // checked passenger.
            if(isDeparture) {
                if(passenger.isDepartureCheckedIn()) {
                    showCheckedIn();
                } else {
                    showCheckBox();
                }
            } else {
                if(passenger.isArrivalCheckedIn()) {
                    showCheckedIn();
                } else {
                    showCheckBox();
                }
            }

            // Writes into the model on every bind, so the allowed flag reflects checkInHelper as
            // of the latest bind.
            passenger.setAllowed(checkInHelper.isAllowed(context, passenger.getId()));

        }
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void showCheckedIn() {
        statusCheckedIn.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.GONE);
        this.passengerName.setTextColor(ColorResolver.getColor(this.context, R.color.font_gh_gray));
    }

    public void showCheckBox() {
        statusCheckedIn.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
    }

}
