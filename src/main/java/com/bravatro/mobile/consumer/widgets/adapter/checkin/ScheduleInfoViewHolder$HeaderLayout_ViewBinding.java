/*
 * Wires a HeaderLayout's three text views to the views with the schedule label, track and date ids
 * inside the source view, and unbind drops them again. Lookups stay inside source, so the same ids
 * in two containers give two separate sets of views.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravatro.mobile.consumer.R;

public class ScheduleInfoViewHolder$HeaderLayout_ViewBinding implements Unbinder {
  private ScheduleInfoViewHolder.HeaderLayout target;

  public ScheduleInfoViewHolder$HeaderLayout_ViewBinding(ScheduleInfoViewHolder.HeaderLayout target, View source) {
    this.target = target;

    target.scheduleLabel = Utils.findRequiredViewAsType(source, R.id.schedule_label, "field 'scheduleLabel'", TextView.class);
    target.scheduleNumber = Utils.findRequiredViewAsType(source, R.id.schedule_track, "field 'scheduleNumber'", TextView.class);
    target.scheduleDate = Utils.findRequiredViewAsType(source, R.id.schedule_date, "field 'scheduleDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleInfoViewHolder.HeaderLayout target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleLabel = null;
    target.scheduleNumber = null;
    target.scheduleDate = null;
  }
}
