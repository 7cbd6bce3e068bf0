/*
 * Binds the seven widgets of a TripView to its own inflated children and clears them again. inject
 * can only succeed after the trip item layout has been inflated into the view, and reset nulls the
 * same fields.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

public class TripView$$ViewInjector {
  /**
   * Target and source are the same TripView, so each required lookup searches that view's
   * children. A missing id throws with the quoted field name. originInfo and destinationInfo must
   * be ImageViews, or the cast fails.
   */
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.mytrips.TripView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.origin_date, "field 'originDate'");
    target.originDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.origin_location, "field 'originLocation'");
    target.originLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.origin_time, "field 'originTime'");
    target.originTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.origin_info, "field 'originInfo'");
    target.originInfo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.destination_location, "field 'destinationLocation'");
    target.destinationLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.destination_time, "field 'destinationTime'");
    target.destinationTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.destination_info, "field 'destinationInfo'");
    target.destinationInfo = (ImageView) view;
  }

  /**
   * After this call the TripView's fields stay null until inject runs again.
   */
  public static void reset(com.bravatro.mobile.consumer.mytrips.TripView target) {
    target.originDate = null;
    target.originLocation = null;
    target.originTime = null;
    target.originInfo = null;
    target.destinationLocation = null;
    target.destinationTime = null;
    target.destinationInfo = null;
  }
}
