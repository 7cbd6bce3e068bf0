/*
 * Populates the view fields of TripRecyclerAdapter.TripListViewHolder, the trip-group header, from
 * its item view, with one ViewFinder lookup per field by layout id, widget class and field label.
 * Besides the count, title and expand icon, it binds the cancellation bar and the cash-payment bar
 * with its two texts, so the header layout has to contain all eight ids. unbind clears only the
 * stored holder reference.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TripRecyclerAdapter$TripListViewHolder_ViewBinding implements Unbinder
{
    private TripRecyclerAdapter.TripListViewHolder target;

    public TripRecyclerAdapter$TripListViewHolder_ViewBinding(TripRecyclerAdapter.TripListViewHolder target,
                                                              View source)
    {
        this.target = target;

        target.headerNumber = ViewFinder.findRequiredViewAsType(source, R.id.trip_count, "field 'headerNumber'", TextView.class);
        // find_trip_header and header_expand are the same ids the find-trip header binding reads;
        // here they are resolved inside the trip-type header layout.
        target.headerText = ViewFinder.findRequiredViewAsType(source, R.id.find_trip_header, "field 'headerText'",
                TextView.class);
        target.expandButton = ViewFinder.findRequiredViewAsType(source, R.id.header_expand, "field 'expandButton'",
                ImageView.class);
        target.cancel_trip_bar = ViewFinder.findRequiredViewAsType(source, R.id.cancel_trip_bar, "field 'cancel_trip_bar'",
                RelativeLayout.class);
        target.txtCanceledBookingMessage = ViewFinder.findRequiredViewAsType(source, R.id.txt_canceled_booking_message,
                "field 'txtCanceledBookingMessage'", TextView.class);
        target.txtCashBookingMessage = ViewFinder.findRequiredViewAsType(source, R.id.txt_cash_booking_message,
                "field 'txtCashBookingMessage'", TextView.class);
        target.txtCashBookingDeadline = ViewFinder.findRequiredViewAsType(source, R.id.txt_cash_booking_deadline,
                "field 'txtCashBookingDeadline'", TextView.class);
        target.layoutCashTripBar = ViewFinder.findRequiredViewAsType(source, R.id.cash_trip_bar, "field 'layoutCashTripBar'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
