/*
 * Sets the row container, origin, departure date and destination fields of
 * TripRecyclerAdapter.TripRowViewHolder from its item view, each through ViewFinder with its
 * layout id and widget class. The row container is looked up as a ConstraintLayout. unbind only
 * forgets the holder and throws if called again.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TripRecyclerAdapter$TripRowViewHolder_ViewBinding implements Unbinder
{
    private TripRecyclerAdapter.TripRowViewHolder target;

    public TripRecyclerAdapter$TripRowViewHolder_ViewBinding(TripRecyclerAdapter.TripRowViewHolder target,
                                                             View source)
    {
        this.target = target;

        target.tripRow = ViewFinder.findRequiredViewAsType(source, R.id.trip_row, "field 'tripRow'", ConstraintLayout.class);
        target.origin = ViewFinder.findRequiredViewAsType(source, R.id.origin_location, "field 'origin'", TextView.class);
        target.departDate = ViewFinder.findRequiredViewAsType(source, R.id.depart_date, "field 'departDate'", TextView.class);
        target.destination = ViewFinder.findRequiredViewAsType(source, R.id.destination_location, "field 'destination'",
                TextView.class);
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
