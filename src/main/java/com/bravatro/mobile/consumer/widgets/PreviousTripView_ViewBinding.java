/*
 * Binds the four text views of PreviousTripView by id through ViewFinder and clears them on
 * unbind. A second unbind throws IllegalStateException because the first call nulls the target
 * reference.
 */
package com.bravatro.mobile.consumer.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class PreviousTripView_ViewBinding implements Unbinder {
  private PreviousTripView target;

  public PreviousTripView_ViewBinding(PreviousTripView target, View source) {
    this.target = target;

    target.tripDate = ViewFinder.findRequiredViewAsType(source, R.id.trip_date, "field 'tripDate'", TextView.class);
    target.tripLocation = ViewFinder.findRequiredViewAsType(source, R.id.trip_location, "field 'tripLocation'", TextView.class);
    target.points = ViewFinder.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.pointsLabel = ViewFinder.findRequiredViewAsType(source, R.id.points_label, "field 'pointsLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviousTripView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tripDate = null;
    target.tripLocation = null;
    target.points = null;
    target.pointsLabel = null;
  }
}
