/*
 * Holder for a trip count header; it declares only the bound headerNumber TextView, and its
 * constructor passes a null item view to BaseViewHolder.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.widget.TextView;

import butterknife.BindView;

import com.bravatro.mobile.consumer.R;

import base.BaseViewHolder;

public class TripListViewHolder extends BaseViewHolder {

    @BindView(R.id.trip_count)
    TextView headerNumber;

    protected TripListViewHolder() {
        super(null);
    }

}
