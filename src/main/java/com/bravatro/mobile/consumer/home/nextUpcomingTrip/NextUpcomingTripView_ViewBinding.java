/*
 * Fills the four BindView fields of a NextUpcomingTripView by looking each id up in the source
 * view, passing the field name as a label for lookup errors. unbind drops only this binding's
 * reference to the target and leaves the target's fields set. A second call throws
 * IllegalStateException.
 */
package com.bravatro.mobile.consumer.home.nextUpcomingTrip;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public final class NextUpcomingTripView_ViewBinding implements Unbinder {
    private NextUpcomingTripView target;

    public NextUpcomingTripView_ViewBinding (NextUpcomingTripView target, View source) {
        this.target = target;

        target.dateOfDeparture = ViewFinder.findRequiredViewAsType(source, R.id.departing_date, "field 'dateOfDeparture'", TextView.class);
        target.departCityStateAbbr = ViewFinder.findRequiredViewAsType(source, R.id.departure_city_state, "field 'departCityStateAbbr'", TextView.class);
        target.destinationCityStateAbbr = ViewFinder.findRequiredViewAsType(source, R.id.dest_city_state, "field 'destinationCityStateAbbr'", TextView.class);
        target.viewTripDetails = ViewFinder.findRequiredViewAsType(source, R.id.view_trip_info, "field 'viewTripDetails'", Button.class);
    }

    @Override
    public void unbind() {
        // A null target marks a binding that has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
