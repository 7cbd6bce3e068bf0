package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import h1.c_2;

/**
 * Binding for the nested ViewHolder; ids must match the holder's BindView annotations exactly,
 * e.g. arrival_time_textVeiw.
 */
public class ScheduleDetailRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleDetailRecyclerAdapter.ViewHolder target;

  public ScheduleDetailRecyclerAdapter$ViewHolder_ViewBinding(
      ScheduleDetailRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.citystateTextView = c_2.e(source, R.id.citystate_textView, "field 'citystateTextView'", TextView.class);
    target.arrivalTimeLabel = c_2.e(source, R.id.arrival_time_label, "field 'arrivalTimeLabel'", TextView.class);
    target.arrivalTimeTextView = c_2.e(source, R.id.arrival_time_textVeiw, "field 'arrivalTimeTextView'", TextView.class);
    target.stopDurationLabel = c_2.e(source, R.id.stop_duration_label, "field 'stopDurationLabel'", TextView.class);
    target.stopDurationTextView = c_2.e(source, R.id.stop_duration_textView, "field 'stopDurationTextView'", TextView.class);
    target.leavesAtLabel = c_2.e(source, R.id.leaves_at_label, "field 'leavesAtLabel'", TextView.class);
    target.leavesAtTextView = c_2.e(source, R.id.leaves_at_textView, "field 'leavesAtTextView'", TextView.class);
    target.scheduleNumTextView = c_2.e(source, R.id.schedule_number_label, "field 'scheduleNumTextView'", TextView.class);
    target.mealIcon = c_2.e(source, R.id.meals_icon, "field 'mealIcon'", ImageView.class);
    target.transferIcon = c_2.e(source, R.id.transfer_icon, "field 'transferIcon'", ImageView.class);
    target.stopTypeIcon = c_2.e(source, R.id.stop_type_icon, "field 'stopTypeIcon'", ImageView.class);
    target.carrierIcon = c_2.e(source, R.id.carrier_icon, "field 'carrierIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDetailRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twelve fields assigned above is cleared here, so a new bound view needs a line
    // in both places.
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
