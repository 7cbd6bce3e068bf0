/*
 * Displays one SubStop row. The constructor binds three text views, gives the stop name the name
 * font and gives both times the cue font, and bind fills them from the item. Arrival and departure
 * times are placed into string resources and parsed with Html.fromHtml, so markup in those
 * templates renders as styled text.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import location.SubStop;

import base.BaseViewHolder;

public final class SubStopViewHolder extends BaseViewHolder {

    @BindView(R.id.subStop_name_label)
    TextView subStopName;

    @BindView(R.id.arrival_time)
    TextView subStopArrival;

    @BindView(R.id.depart_time)
    TextView subStopDepart;

    public SubStopViewHolder(View itemView, Typeface nameFont, Typeface cueFont) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        subStopName.setTypeface(nameFont);
        subStopArrival.setTypeface(cueFont);
        subStopDepart.setTypeface(cueFont);
    }

    @Override
    public void bind(Object item) {

        Context context = itemView.getContext();
        // The item must be a SubStop; any other object throws ClassCastException at this cast.
        SubStop subStop = (SubStop) item;

        this.subStopName.setText(subStop.getName());
        this.subStopArrival.setText(Html.fromHtml(context.getString(R.string.itinerary_arrival_time, subStop.getArrivalTime())));
        this.subStopDepart.setText(Html.fromHtml(context.getString(R.string.itinerary_departure_time, subStop.getDepartTime())));

    }
}
