/*
 * Assigns the six TextView fields of TrackMyBusScheduleViewHolder from views found by id in a
 * source view, and nulls them on unbind. The holder's listener field is never touched here.
 */
package com.bravatro.mobile.consumer.mytrips.trackmybus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TrackMyBusScheduleViewHolder_ViewBinding implements Unbinder {
  private TrackMyBusScheduleViewHolder target;

  public TrackMyBusScheduleViewHolder_ViewBinding(TrackMyBusScheduleViewHolder target, View source) {
    this.target = target;

    target.scheduleLabelText = ViewFinder.findRequiredViewAsType(source, R.id.schedule_label, "field 'scheduleLabelText'", TextView.class);
    // The schedule number field is bound to R.id.super_number, not to an id named after the field,
    // so the row layout must use that id.
    target.scheduleNumberText = ViewFinder.findRequiredViewAsType(source, R.id.super_number, "field 'scheduleNumberText'", TextView.class);
    target.fromLabelText = ViewFinder.findRequiredViewAsType(source, R.id.from_label, "field 'fromLabelText'", TextView.class);
    target.departureCityStateText = ViewFinder.findRequiredViewAsType(source, R.id.departing_city_state, "field 'departureCityStateText'", TextView.class);
    target.toLabelText = ViewFinder.findRequiredViewAsType(source, R.id.to_label, "field 'toLabelText'", TextView.class);
    target.arrivalCityStateText = ViewFinder.findRequiredViewAsType(source, R.id.arriving_city_state, "field 'arrivalCityStateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackMyBusScheduleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so unbind runs once and a repeat call throws
    // instead of clearing the holder again.
    this.target = null;

    target.scheduleLabelText = null;
    target.scheduleNumberText = null;
    target.fromLabelText = null;
    target.departureCityStateText = null;
    target.toLabelText = null;
    target.arrivalCityStateText = null;
  }
}
