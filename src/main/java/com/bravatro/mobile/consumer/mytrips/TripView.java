/*
 * Builds one trip row as a vertical LinearLayout. The constructor inflates the trip item layout
 * into the view itself, binds the widgets with ButterKnife, and then applies Roboto faces to the
 * text views.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bravatro.mobile.consumer.R;

public class TripView extends LinearLayout {

    @InjectView(R.id.destination_info)      ImageView destinationInfo;
    @InjectView(R.id.destination_location)  TextView destinationLocation;
    @InjectView(R.id.destination_time)      TextView destinationTime;
    @InjectView(R.id.origin_date)           TextView originDate;
    @InjectView(R.id.origin_info)           ImageView originInfo;
    @InjectView(R.id.origin_location)       TextView originLocation;
    @InjectView(R.id.origin_time)           TextView originTime;

    private LayoutInflater inflater;

    public TripView(Context context) {
        super(context);

        inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this view, which the later
        // inject(this) needs because it searches this view's children.
        inflater.inflate(R.layout.trip_item, this);
        // Full width and content height, so rows stack one under another in a vertical parent.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(lp);
        this.setOrientation(LinearLayout.VERTICAL);
        ButterKnife.inject(this);

        // Each instance loads both faces from assets again; the two ImageViews get no typeface.
        Typeface robotoLight = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Light.ttf");
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Medium.ttf");
        originDate.setTypeface(robotoLight);
        originLocation.setTypeface(robotoMedium);
        originTime.setTypeface(robotoMedium);
        destinationLocation.setTypeface(robotoMedium);
        destinationTime.setTypeface(robotoMedium);
    }
}
