/*
 * Pages one NextUpcomingTripView per trip in the list, building each page when the pager asks for
 * a position and removing it when the pager drops it. Both fonts are loaded once in the
 * constructor and handed to every page. Tapping a page's trip-info area passes that page's trip
 * ticket to the listener, if one has been set.
 */
package com.bravatro.mobile.consumer.home.nextUpcomingTrip;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

import tickets.Ticket;
import trips.Trip;

/**
 * The Home pager of upcoming trips, one NextUpcomingTripView each; its button opens the trip.
 */
public class NextUpcomingTripAdapter extends PagerAdapter {

    public interface NextUpcomingTripListener {
        void openTrip(Ticket trip);
    }

    private final Activity activity;
    /**
     * The list is kept by reference, so changes made through getItems change what getCount
     * reports; the pager only picks them up after notifyDataSetChanged.
     */
    private final ArrayList<Trip> trips;
    private final Typeface gothamBold;
    private final Typeface robotoMedium;
    /**
     * May stay null; taps are then ignored by the check in the click handler.
     */
    private NextUpcomingTripListener listener;

    public NextUpcomingTripAdapter(Activity activity, ArrayList<Trip> trips) {
        this.activity = activity;
        this.trips = trips;
        gothamBold = Typeface.createFromAsset(activity.getAssets(), "gotham/Gotham-Bold.otf");
        robotoMedium = Typeface.createFromAsset(activity.getAssets(), "Roboto/Roboto-Medium.ttf");
    }

    public void setListener(NextUpcomingTripListener listener) {
        this.listener = listener;
    }

    public ArrayList<Trip> getItems() {
        return trips;
    }

    @Override
    public int getCount() {
        return trips.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The trip is captured by the click handler, so each page opens its own ticket even if
        // positions shift later.
        final Trip trip = trips.get(position);
        NextUpcomingTripView view = new NextUpcomingTripView(activity, trip);
        view.setGothamBold(gothamBold);
        view.setRobotoMedium(robotoMedium);
        view.initView(activity);
        view.findViewById(R.id.view_trip_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openTrip(trip.getTicket());
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity is the test; destroyItem relies on the
        // same fact when it casts the object to View.
        return view == object;
    }
}
