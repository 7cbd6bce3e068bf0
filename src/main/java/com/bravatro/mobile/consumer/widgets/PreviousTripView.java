/*
 * Renders one past trip as a row showing departure date, origin-to-destination text and points. It
 * is built from a TripSummary, but nothing is inflated until render() runs. Call setGothamBold and
 * setRobotoMedium before render, since render reads those fields once when it applies typefaces.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import trips.TripSummary;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import java.util.Date;

import ui.DateUtils;
import ui.TicketUriBuilder;

public class PreviousTripView extends RelativeLayout {

    @BindView(R.id.trip_date)
    TextView tripDate;

    @BindView(R.id.trip_location)
    TextView tripLocation;

    @BindView(R.id.points)
    TextView points;

    @BindView(R.id.points_label)
    TextView pointsLabel;

    private TripSummary trip;

    private LayoutInflater inflater;

    private Typeface robotoMedium;

    private Typeface gothamBold;

    public PreviousTripView(Context context, TripSummary trip) {
        super(context);
        this.trip = trip;
        this.inflater = LayoutInflater.from(context);
    }

    public void render() {
        inflater.inflate(R.layout.previous_trip_view, this);
        ButterKnife.bind(this);
        // DateUtils.parseDate can yield null. The date view then keeps whatever the layout gave
        // it, and its typeface is left unchanged.
        Date date = DateUtils.parseDate(trip.getDepartureDate());

        if (date != null) {
            tripDate.setText(TicketUriBuilder.DATE_FORMAT.format(date));
            tripDate.setTypeface(robotoMedium);
        }

        // R.string.x_to_y takes origin and then destination as its two format arguments.
        tripLocation.setText(getContext().getString(R.string.x_to_y, trip.getOrigin(), trip.getDestination()));
        tripLocation.setTypeface(gothamBold);

        points.setText(String.valueOf(trip.getPoints()));
        points.setTypeface(gothamBold);

        pointsLabel.setTypeface(robotoMedium);
    }

    public void setGothamBold(Typeface gothamBold) {
        this.gothamBold = gothamBold;
    }

    public void setRobotoMedium(Typeface robotoMedium) {
        this.robotoMedium = robotoMedium;
    }
}
