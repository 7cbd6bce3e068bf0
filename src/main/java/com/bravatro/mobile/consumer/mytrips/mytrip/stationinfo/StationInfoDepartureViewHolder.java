/*
 * Binds the expanded departure station row from a DepartureItem. The row holds a map image, stop
 * type, address, phone, hours, facilities, directions and a stop type info button. Each optional
 * block is shown only when its value is present and hidden with GONE otherwise. User actions go to
 * StationInfoAdapter.Listener. Listeners that need the item's coordinates are set again in each
 * bind. The phone tap is wired by the generated binding through onPhoneNumberClick.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.MapNetworkImageFrameView;

import stationdata.DepartureItem;

import ui.StringUtils;

import base.BaseViewHolder;

public class StationInfoDepartureViewHolder extends BaseViewHolder {

    @BindView(R.id.station_info_label) TextView stationInfoLabelText;
    @BindView(R.id.stop_type_icon) ImageView stopTypeImage;
    @BindView(R.id.station_name) TextView stationNameText;
    @BindView(R.id.stop_type_text) TextView stopTypeText;
    @BindView(R.id.address_label) TextView addressLabelText;
    @BindView(R.id.address) TextView addressText;
    @BindView(R.id.phone_number) TextView phoneNumberText;
    @BindView(R.id.station_hours_layout) LinearLayout stationHoursLayout;
    @BindView(R.id.hours_the_rest) TextView stationHoursText;
    @BindView(R.id.station_hours_warning) TextView stationHoursWarningText;
    @BindView(R.id.facilities_label) TextView facilitiesLabelText;
    @BindView(R.id.facilities_meal) ImageView mealImage;
    @BindView(R.id.map_image) MapNetworkImageFrameView mapImage;
    @BindView(R.id.directions_btn) Button directionsButton;
    @BindView(R.id.loading_indicator) ProgressBar progressBar;
    @BindView(R.id.img_station_info_button) ImageView imgStationInfoButton;

    /**
     * Any listener call is skipped while this is null.
     */
    private StationInfoAdapter.Listener listener;

    public StationInfoDepartureViewHolder(View view,
                                    Typeface stationInfoLabelTypeface,
                                    Typeface stationNameTypeFace,
                                    Typeface addressLabelTypeface,
                                    Typeface regularTypeface,
                                    StationInfoAdapter.Listener listener) {
        super(view);
        // Binding must happen before the typeface calls, since all the fields start as null.
        ButterKnife.bind(this, view);
        this.listener = listener;

        stationInfoLabelText.setTypeface(stationInfoLabelTypeface);
        stationNameText.setTypeface(stationNameTypeFace);
        stopTypeText.setTypeface(regularTypeface);
        stationInfoLabelText.setTypeface(stationInfoLabelTypeface);
        addressLabelText.setTypeface(addressLabelTypeface);
        addressText.setTypeface(regularTypeface);
        phoneNumberText.setTypeface(regularTypeface);
        stationHoursText.setTypeface(regularTypeface);
        stationHoursWarningText.setTypeface(regularTypeface);
        facilitiesLabelText.setTypeface(addressLabelTypeface);
    }

    @Override
    public void bind(Object data) {
        final DepartureItem item = (DepartureItem) data;

        // A blank or null URL shows the map view's error state instead of trying to load.
        if (!StringUtils.isBlank(item.getMapImageUrl())) {
            mapImage.loadImage(item.getMapImageUrl());
        } else {
            mapImage.showError();
        }

        // Uses hasStopType rather than checking the resource id as the accordion row does.
        if (item.hasStopType()) {
            stopTypeImage.setVisibility(View.VISIBLE);
            stopTypeImage.setImageResource(item.getStopTypeImageRes());
        } else {
            stopTypeImage.setVisibility(View.GONE);
        }

        // The spinner is set independently of every other block, so content and spinner can show
        // together.
        progressBar.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);

        stationNameText.setText(item.getStationName());

        // A positive resource id is required; zero hides the text.
        if (item.getStopTypeTextRes() > 0) {
            stopTypeText.setVisibility(View.VISIBLE);
            stopTypeText.setText(item.getStopTypeTextRes());
        } else {
            stopTypeText.setVisibility(View.GONE);
        }

        // The address label and its value are always shown or hidden together.
        if (!StringUtils.isBlank(item.getAddress())) {
            addressLabelText.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);

            addressText.setText(item.getAddress());
            // A new listener captures this bind's item. After rebinding, taps report the latest
            // item's latitude, longitude and address.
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

        // Hours text and the warning line are shown or hidden together, both keyed on the hours
        // string.
        if (!StringUtils.isBlank(item.getStationHours())) {
            stationHoursLayout.setVisibility(View.VISIBLE);
            stationHoursText.setText(item.getStationHours());
            stationHoursWarningText.setVisibility(View.VISIBLE);
        } else {
            stationHoursLayout.setVisibility(View.GONE);
            stationHoursWarningText.setVisibility(View.GONE);
        }

        // The meal icon is the only facility shown; the facilities label stays visible either way.
        mealImage.setVisibility(item.hasMeal() ? View.VISIBLE : View.GONE);

        if (item.hasDirections()) {
            directionsButton.setVisibility(View.VISIBLE);
            // Replaced on each bind, like the address listener, so directions use the current
            // item's location.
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

        // Set on every bind even though it reads nothing from the item.
        imgStationInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onStopTypeInfoClick();
                }
            }
        });
    }

    /**
     * The number dialed is whatever text bind last put in the view.
     */
    @OnClick(R.id.phone_number)
    public void onPhoneNumberClick(TextView textView) {
        if (listener != null) {
            listener.onCallStation(textView.getText().toString());
        }
    }
}
