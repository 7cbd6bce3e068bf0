/*
 * Fills the two view fields of TripRecyclerAdapter.FindTripHeaderViewHolder from its item view.
 * The constructor assigns each field through ViewFinder, using the field's layout id and widget
 * class. unbind only drops this object's reference to the holder.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TripRecyclerAdapter$FindTripHeaderViewHolder_ViewBinding implements Unbinder
{
    private TripRecyclerAdapter.FindTripHeaderViewHolder target;

    public TripRecyclerAdapter$FindTripHeaderViewHolder_ViewBinding(TripRecyclerAdapter.FindTripHeaderViewHolder target,
                                                                    View source)
    {
        this.target = target;

        target.findTripsHeader = ViewFinder.findRequiredViewAsType(source, R.id.find_trip_header, "field 'findTripsHeader'",
                TextView.class);
        target.expand = ViewFinder.findRequiredViewAsType(source, R.id.header_expand, "field 'expand'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second call throws because target is already null. The holder's view fields stay
        // assigned after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
