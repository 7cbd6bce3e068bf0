/*
 * Holds one bus schedule row. The constructor applies the bold and regular fonts and keeps the
 * listener, and bind fills the schedule number and cities from a TrackMyBusScheduleModel.
 * Trackable schedules are shown fully opaque and send their details to the listener when tapped.
 * Other schedules are dimmed and made non-clickable.
 */
package com.bravatro.mobile.consumer.mytrips.trackmybus;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import bustracker.TrackMyBusScheduleModel;

import base.BaseViewHolder;

public class TrackMyBusScheduleViewHolder extends BaseViewHolder {
    @BindView(R.id.schedule_label)
    TextView scheduleLabelText;
    @BindView(R.id.super_number)
    TextView scheduleNumberText;
    @BindView(R.id.from_label)
    TextView fromLabelText;
    @BindView(R.id.departing_city_state)
    TextView departureCityStateText;
    @BindView(R.id.to_label)
    TextView toLabelText;
    @BindView(R.id.arriving_city_state)
    TextView arrivalCityStateText;

    /**
     * May be null; the click handler checks it first, so with no listener a tap does nothing.
     */
    private TrackMyBusAdapter.TrackMyBusScheduleListener listener;

    public TrackMyBusScheduleViewHolder(View itemView, Typeface boldFontType, Typeface regularFontType, TrackMyBusAdapter.TrackMyBusScheduleListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        scheduleLabelText.setTypeface(regularFontType);
        scheduleNumberText.setTypeface(boldFontType);
        fromLabelText.setTypeface(regularFontType);
        departureCityStateText.setTypeface(boldFontType);
        arrivalCityStateText.setTypeface(boldFontType);
        toLabelText.setTypeface(regularFontType);
    }

    /**
     * fromLabelText and toLabelText are not switched, so they keep their own enabled state, but
     * alpha 0.6 dims the whole row, them included.
     */
    private void setItemEnabled(boolean enabled) {
        itemView.setEnabled(enabled);
        scheduleLabelText.setEnabled(enabled);
        scheduleNumberText.setEnabled(enabled);
        departureCityStateText.setEnabled(enabled);
        arrivalCityStateText.setEnabled(enabled);

        itemView.setAlpha(enabled ? 1 : 0.6f);
    }

    @Override
    public void bind(Object model) {
        final TrackMyBusScheduleModel scheduleModel = (TrackMyBusScheduleModel) model;
        scheduleNumberText.setText(scheduleModel.getScheduleNumber());
        departureCityStateText.setText(scheduleModel.getDepartureCityState());
        arrivalCityStateText.setText(scheduleModel.getArrivalCityState());
        // Holders are reused for different models, so both branches set enabled state and
        // clickability; otherwise a reused row would keep the previous schedule's state.
        if (scheduleModel.isTrackable()) {
            setItemEnabled(true);
            itemView.setClickable(true);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // scheduleModel is the one captured in this bind, so a tap reports the
                        // data the row was bound with.
                        listener.onScheduleSelected(scheduleModel.getScheduleNumber(), scheduleModel.getDepartureCity(), scheduleModel.getDestinationCity(),
                                scheduleModel.getDate(), scheduleModel.getDepartureTime(), scheduleModel.getArrivalTime(), scheduleModel.getArrivalDate());
                    }
                }
            });
        } else {
            setItemEnabled(false);
            // A click listener set by an earlier trackable bind is not removed; the disabled,
            // non-clickable item view is what keeps it from firing.
            itemView.setClickable(false);
        }
    }
}
