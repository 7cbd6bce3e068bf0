/*
 * Binds the expanded details of a station row from a StationItem: address, phone number, opening
 * hours and a directions button. Each block is shown only when its value is present and hidden
 * with GONE otherwise. Typefaces are applied once in the constructor. Taps on the address and
 * directions report the bound item's coordinates and address to StationInfoAdapter.Listener. The
 * phone tap goes through onPhoneNumberClick, which the view binding wires.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.R;

import stationdata.StationItem;

import ui.StringUtils;

import base.BaseViewHolder;

public class StationInfoViewHolder extends BaseViewHolder {

    @BindView(R.id.address_label) TextView addressLabelText;
    @BindView(R.id.address) TextView addressText;
    @BindView(R.id.phone_number) TextView phoneNumberText;
    @BindView(R.id.station_hours_layout) LinearLayout stationHoursLayout;
    @BindView(R.id.hours_the_rest) TextView stationHoursText;
    @BindView(R.id.station_hours_warning) TextView stationHoursWarningText;
    @BindView(R.id.directions_btn) Button directionsButton;

    private StationInfoAdapter.Listener listener;

    public StationInfoViewHolder(View view,
                                 Typeface addressLabelTypeface,
                                 Typeface regularTypeface,
                                 StationInfoAdapter.Listener listener) {
        super(view);
        ButterKnife.bind(this, view);
        // Null is allowed; every listener call below checks it first.
        this.listener = listener;

        addressLabelText.setTypeface(addressLabelTypeface);
        addressText.setTypeface(regularTypeface);
        phoneNumberText.setTypeface(regularTypeface);
        stationHoursText.setTypeface(regularTypeface);
        stationHoursWarningText.setTypeface(regularTypeface);
    }

    @Override
    public void bind(Object data) {
        final StationItem item = (StationItem) data;

        // A null or blank address hides both the label and the value.
        if (!StringUtils.isBlank(item.getAddress())) {
            addressLabelText.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);

            addressText.setText(item.getAddress());
            // A fresh listener is attached per bind and captures this item, so taps always report
            // the most recently bound station.
            addressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddressClick(
                                item.getLatitude(), item.getLongitude(), item.getAddress());
                    }
                }
            });
        } else {
            addressLabelText.setVisibility(View.GONE);
            addressText.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(item.getPhoneNumber())) {
            phoneNumberText.setVisibility(View.VISIBLE);
            phoneNumberText.setText(item.getPhoneNumber());
        } else {
            phoneNumberText.setVisibility(View.GONE);
        }

        // Hours and the warning line are shown together only when the hours string is not blank.
        if (!StringUtils.isBlank(item.getStationHours())) {
            stationHoursLayout.setVisibility(View.VISIBLE);
            stationHoursText.setText(item.getStationHours());
            stationHoursWarningText.setVisibility(View.VISIBLE);
        } else {
            stationHoursLayout.setVisibility(View.GONE);
            stationHoursWarningText.setVisibility(View.GONE);
        }

        // The directions listener is also replaced per bind. It sends the same latitude, longitude
        // and address as the address tap.
        if (item.hasDirections()) {
            directionsButton.setVisibility(View.VISIBLE);
            directionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDirections(
                                item.getLatitude(), item.getLongitude(), item.getAddress());
                    }
                }
            });
        } else {
            directionsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Dials the text currently shown, which is the phone number from the last bind.
     */
    @OnClick(R.id.phone_number)
    public void onPhoneNumberClick(TextView textView) {
        if (listener != null) {
            listener.onCallStation(textView.getText().toString());
        }
    }
}
