/*
 * Wires the six TextViews and the parent LinearLayout of TrackMyBusHeaderViewHolder to views found
 * by id in a source view, and nulls them again on unbind. Each field is looked up through
 * ViewFinder.findRequiredViewAsType with its id, a description naming the field and the class it
 * must have.
 */
package com.bravatro.mobile.consumer.mytrips.trackmybus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TrackMyBusHeaderViewHolder_ViewBinding implements Unbinder {
  private TrackMyBusHeaderViewHolder target;

  public TrackMyBusHeaderViewHolder_ViewBinding(TrackMyBusHeaderViewHolder target, View source) {
    this.target = target;

    // The seven lookups match the holder's seven @BindView fields, and unbind clears the same
    // seven.
    target.departureDateText = ViewFinder.findRequiredViewAsType(source, R.id.departure_date, "field 'departureDateText'", TextView.class);
    target.originCityStateText = ViewFinder.findRequiredViewAsType(source, R.id.origin_city_state, "field 'originCityStateText'", TextView.class);
    target.departureTimeText = ViewFinder.findRequiredViewAsType(source, R.id.departure_time, "field 'departureTimeText'", TextView.class);
    target.destCityStateText = ViewFinder.findRequiredViewAsType(source, R.id.dest_city_state, "field 'destCityStateText'", TextView.class);
    target.arrivalTimeText = ViewFinder.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTimeText'", TextView.class);
    target.subheaderText = ViewFinder.findRequiredViewAsType(source, R.id.subheader_text, "field 'subheaderText'", TextView.class);
    target.linearLayout = ViewFinder.findRequiredViewAsType(source, R.id.parent_linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackMyBusHeaderViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first one sets target to null
    // before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departureDateText = null;
    target.originCityStateText = null;
    target.departureTimeText = null;
    target.destCityStateText = null;
    target.arrivalTimeText = null;
    target.subheaderText = null;
    target.linearLayout = null;
  }
}
