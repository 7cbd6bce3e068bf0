/*
 * Sets TripListViewHolder's headerNumber from the view with id R.id.trip_count in a source view,
 * and clears it again on unbind.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TripListViewHolder_ViewBinding implements Unbinder {
  private TripListViewHolder target;

  public TripListViewHolder_ViewBinding(TripListViewHolder target, View source) {
    this.target = target;

    target.headerNumber = ViewFinder.findRequiredViewAsType(source, R.id.trip_count, "field 'headerNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripListViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first call has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerNumber = null;
  }
}
