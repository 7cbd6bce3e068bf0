/*
 * Shows one trip as a card. The constructor only stores the Trip, and the two setters store
 * typefaces. initView then inflates the layout into this view, binds the view fields through
 * ButterKnife, copies the departure date and both city/state texts, and applies the fonts. Call
 * both setters before initView, because applyTypefaces reads the fields once and nothing applies
 * them again. Until initView runs, every bound view field is null.
 */
package com.bravatro.mobile.consumer.home.nextUpcomingTrip;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import trips.Trip;

/**
 * This class represent the Home View for Next Upcoming Trip Card
 */
public final class NextUpcomingTripView extends LinearLayout {
    private Typeface gothamBold;
    private Typeface robotoMedium;
    /**
     * Set only in the constructor and read by bindTripData, so the card shows the trip it was
     * built with.
     */
    private Trip trip;

    @BindView(R.id.departure_city_state)
    TextView departCityStateAbbr;
    @BindView(R.id.dest_city_state)
    TextView destinationCityStateAbbr;
    @BindView(R.id.departing_date)
    TextView dateOfDeparture;
    @BindView(R.id.view_trip_info)
    Button viewTripDetails;

    public NextUpcomingTripView ( Context context, Trip trip ) {
        super(context);
        // No views exist yet; inflation and binding wait for initView.
        this.trip = trip;

    }

    private void bindTripData(){
        dateOfDeparture.setText(trip.getDepartureDate());
        departCityStateAbbr.setText(trip.getDepartCityState());
        destinationCityStateAbbr.setText(trip.getDestinationCityState());

    }

    private void applyTypefaces() {
        departCityStateAbbr.setTypeface(gothamBold);
        dateOfDeparture.setTypeface(robotoMedium);
        destinationCityStateAbbr.setTypeface(gothamBold);
    }

    public void initView ( Context context) {
        // Inflating with this as the root attaches the layout to this view, and bind then fills
        // the BindView fields from the returned view.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_other_upcoming_trips, this));
        // Binding must come first, since bindTripData and applyTypefaces write to the bound text
        // views.
        bindTripData();
        applyTypefaces();
    }

    public void setGothamBold ( Typeface gothamBold ) {
        this.gothamBold = gothamBold;
    }

    public void setRobotoMedium ( Typeface robotoMedium ) {
        this.robotoMedium = robotoMedium;
    }
}
