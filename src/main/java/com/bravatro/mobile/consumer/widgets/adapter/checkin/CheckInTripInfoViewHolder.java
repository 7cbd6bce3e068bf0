/*
 * Fills the trip summary card of the check-in screen from a CheckInTripInfo. The date,
 * confirmation number and passenger total go through HTML-formatted string resources, while
 * origin, destination and departure time are set as plain text. When the arrival offset is
 * positive, the arrival time is formatted through a plural resource.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import model.CheckInTripInfo;

import base.BaseViewHolder;

public class CheckInTripInfoViewHolder extends BaseViewHolder {

    @BindView(R.id.departure_date)
    TextView departureTextView;

    @BindView(R.id.origin_city_state)
    TextView originStationTextView;

    @BindView(R.id.dest_city_state)
    TextView destinationStationTextView;

    @BindView(R.id.departure_time)
    TextView departureTimeTextView;

    @BindView(R.id.arrival_time)
    TextView arrivalTimeTextView;

    @BindView(R.id.arrival_info_label)
    TextView arrivalInfoLabelTextView;

    @BindView(R.id.confirmation_number)
    TextView confirmationNumberTextView;

    @BindView(R.id.total_passenger)
    TextView totalPassengersTextView;

    private Context context;

    public CheckInTripInfoViewHolder(Context context, View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.context = context;
    }

    @Override
    public void bind(Object object) {
        CheckInTripInfo trip = (CheckInTripInfo) object;

        departureTextView.setText(Html.fromHtml(context.getString(R.string.check_in_depart_date, trip.getDepartDate())));
        confirmationNumberTextView.setText(Html.fromHtml(context.getString(R.string.check_in_confirmation_number, trip.getConfirmationNumber())));
        totalPassengersTextView.setText(Html.fromHtml(context.getString(R.string.check_in_total_passengers, trip.getTotalPassengers())));

        originStationTextView.setText(trip.getOrigin());
        departureTimeTextView.setText(trip.getDepartTime());
        destinationStationTextView.setText(trip.getDestination());

        // A null or non-positive offset shows the bare arrival time. Otherwise the offset is used
        // twice: as the quantity that picks the locale's plural form, for example the "one" form
        // for 1, and as the second format argument after the arrival time.
        Integer offset = trip.getArrivalOffset();
        if (offset != null && offset > 0) {
            String text = context.getResources().getQuantityString(
                    R.plurals.checkin_arrival_time_duration,
                    offset,
                    trip.getArrivalTime(),
                    offset);
            arrivalTimeTextView.setText(text);
        } else {
            arrivalTimeTextView.setText(trip.getArrivalTime());
        }
    }
}
