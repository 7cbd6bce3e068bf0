/*
 * Assigns all eight text views of a CheckInTripInfoViewHolder from its item view by layout id:
 * departure date, origin, destination, departure time, arrival time, arrival info label,
 * confirmation number and total passengers. Each lookup carries a label naming the field and the
 * TextView class it must be.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class CheckInTripInfoViewHolder_ViewBinding implements Unbinder {
    private CheckInTripInfoViewHolder target;

    public CheckInTripInfoViewHolder_ViewBinding(CheckInTripInfoViewHolder target, View source) {
        this.target = target;

        // Each result goes straight into the holder's package-private field, which this class can
        // write because it shares the holder's package.
        target.departureTextView = ViewFinder.findViewAsType(source, R.id.departure_date, "field 'departureTextView'", TextView.class);
        target.originStationTextView = ViewFinder.findViewAsType(source, R.id.origin_city_state, "field 'originStationTextView'", TextView.class);
        target.destinationStationTextView = ViewFinder.findViewAsType(source, R.id.dest_city_state, "field 'destinationStationTextView'", TextView.class);
        target.departureTimeTextView = ViewFinder.findViewAsType(source, R.id.departure_time, "field 'departureTimeTextView'", TextView.class);
        target.arrivalTimeTextView = ViewFinder.findViewAsType(source, R.id.arrival_time, "field 'arrivalTimeTextView'", TextView.class);
        target.arrivalInfoLabelTextView = ViewFinder.findViewAsType(source, R.id.arrival_info_label, "field 'arrivalInfoLabelTextView'", TextView.class);
        target.confirmationNumberTextView = ViewFinder.findViewAsType(source, R.id.confirmation_number, "field 'confirmationNumberTextView'", TextView.class);
        target.totalPassengersTextView = ViewFinder.findViewAsType(source, R.id.total_passenger, "field 'totalPassengersTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException; unbinding leaves all eight fields
        // assigned.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
