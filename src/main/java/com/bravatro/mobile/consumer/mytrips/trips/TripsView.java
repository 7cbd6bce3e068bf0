package com.bravatro.mobile.consumer.mytrips.trips;

import android.content.Context;

import java.util.ArrayList;

import tickets.Ticket;

/**
 * The trips list as its presenter drives it.
 */
public interface TripsView {

    Context getActivityContext();

    void onPresenterStart();

    void showRefreshing();

    void hideRefreshing();

    void showTrips(ArrayList<Object> trips);

    void openTripDetail(Ticket ticket, int position);

    /** Offers the notification prompt to a signed-in member. */
    void refreshIfSignedIn();
}
