package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import model.CheckInTripInfo;

import viewholder.BaseViewHolder;

/**
 * Row showing one trip's date, stations, times, confirmation number and passenger count.
 */
public class CheckInTripInfoViewHolder extends BaseViewHolder {

    @BindView
    TextView departureTextView;

    @BindView
    TextView originStationTextView;

    @BindView
    TextView destinationStationTextView;

    @BindView
    TextView departureTimeTextView;

    @BindView
    TextView arrivalTimeTextView;

    @BindView
    TextView arrivalInfoLabelTextView;

    @BindView
    TextView confirmationNumberTextView;

    @BindView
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

        // These three strings go through Html.fromHtml after formatting, so markup in the
        // resources is rendered.
        departureTextView.setText(Html.fromHtml(context.getString(R.string.check_in_depart_date, trip.getDepartDate())));
        confirmationNumberTextView.setText(Html.fromHtml(context.getString(R.string.check_in_confirmation_number, trip.getConfirmationNumber())));
        totalPassengersTextView.setText(Html.fromHtml(context.getString(R.string.check_in_total_passengers, trip.getTotalPassengers())));

        originStationTextView.setText(trip.getOrigin());
        departureTimeTextView.setText(trip.getDepartTime());
        destinationStationTextView.setText(trip.getDestination());

        // A null or non-positive offset shows the arrival time alone.
        Integer offset = trip.getArrivalOffset();
        if (offset != null && offset > 0) {
            // The offset picks the plural form and is also the second format argument; for
            // example, offset 1 picks the singular form, with the arrival time first.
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
