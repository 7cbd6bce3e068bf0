/*
 * Wires the twelve text and image fields of the nested ScheduleDetailRecyclerAdapter.ViewHolder to
 * the views of its row, with one required lookup per field, and clears them on unbind. The dollar
 * sign joins the outer and nested class names, which is the name ButterKnife.bind uses to find the
 * binder for a nested holder.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class ScheduleDetailRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleDetailRecyclerAdapter.ViewHolder target;

  public ScheduleDetailRecyclerAdapter$ViewHolder_ViewBinding(
      ScheduleDetailRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.citystateTextView = Utils.findRequiredViewAsType(source, R.id.citystate_textView, "field 'citystateTextView'", TextView.class);
    target.arrivalTimeLabel = Utils.findRequiredViewAsType(source, R.id.arrival_time_label, "field 'arrivalTimeLabel'", TextView.class);
    // The id here must match the layout's id exactly as spelled, or construction of the holder
    // fails.
    target.arrivalTimeTextView = Utils.findRequiredViewAsType(source, R.id.arrival_time_textVeiw, "field 'arrivalTimeTextView'", TextView.class);
    target.stopDurationLabel = Utils.findRequiredViewAsType(source, R.id.stop_duration_label, "field 'stopDurationLabel'", TextView.class);
    target.stopDurationTextView = Utils.findRequiredViewAsType(source, R.id.stop_duration_textView, "field 'stopDurationTextView'", TextView.class);
    target.leavesAtLabel = Utils.findRequiredViewAsType(source, R.id.leaves_at_label, "field 'leavesAtLabel'", TextView.class);
    target.leavesAtTextView = Utils.findRequiredViewAsType(source, R.id.leaves_at_textView, "field 'leavesAtTextView'", TextView.class);
    target.scheduleNumTextView = Utils.findRequiredViewAsType(source, R.id.schedule_number_label, "field 'scheduleNumTextView'", TextView.class);
    target.mealIcon = Utils.findRequiredViewAsType(source, R.id.meals_icon, "field 'mealIcon'", ImageView.class);
    target.transferIcon = Utils.findRequiredViewAsType(source, R.id.transfer_icon, "field 'transferIcon'", ImageView.class);
    target.stopTypeIcon = Utils.findRequiredViewAsType(source, R.id.stop_type_icon, "field 'stopTypeIcon'", ImageView.class);
    // carrierIcon is looked up as a TextView, matching the holder's field, because the holder
    // writes text into it.
    target.carrierIcon = Utils.findRequiredViewAsType(source, R.id.carrier_icon, "field 'carrierIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDetailRecyclerAdapter.ViewHolder target = this.target;
    // Fails on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any bind call on the holder throws NullPointerException at its first
    // view access.
    target.citystateTextView = null;
    target.arrivalTimeLabel = null;
    target.arrivalTimeTextView = null;
    target.stopDurationLabel = null;
    target.stopDurationTextView = null;
    target.leavesAtLabel = null;
    target.leavesAtTextView = null;
    target.scheduleNumTextView = null;
    target.mealIcon = null;
    target.transferIcon = null;
    target.stopTypeIcon = null;
    target.carrierIcon = null;
  }
}
