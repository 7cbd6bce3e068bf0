/*
 * Binds six views from the fragment's inflated root to UpComingTripFragment fields. Only the
 * find-trips button gets a click listener, which calls findTap. reset nulls all six fields so the
 * fragment stops holding views.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

// Generated code from Butter Knife. Do not modify!
public class UpComingTripFragment$$ViewInjector {
  /**
   * source is the fragment's root view, as passed by ButterKnife.inject(this, v) in onCreateView.
   */
  public static void inject(ButterKnife.Finder finder, final UpComingTripFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trip_label, "field 'tripLabel'");
    target.tripLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.find_trips, "field 'findTripsButton' and method 'findTap'");
    target.findTripsButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.findTap();
        }
      });
    view = finder.findRequiredView(source, R.id.upcoming_trip_header, "field 'tripHeader'");
    target.tripHeader = (TextView) view;
    // tripHeader2 is the header above the previous-trips list.
    view = finder.findRequiredView(source, R.id.previous_trip_header, "field 'tripHeader2'");
    target.tripHeader2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.upcoming_trip_list, "field 'upcomingTripsList'");
    target.upcomingTripsList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.previous_trip_list, "field 'previousTripsList'");
    target.previousTripsList = (LinearLayout) view;
  }

  /**
   * The button's click listener is not removed here; only the field references are cleared.
   */
  public static void reset(UpComingTripFragment target) {
    target.tripLabel = null;
    target.findTripsButton = null;
    target.tripHeader = null;
    target.tripHeader2 = null;
    target.upcomingTripsList = null;
    target.previousTripsList = null;
  }
}
