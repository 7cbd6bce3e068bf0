/*
 * Binds the calendar's single LinearLayout by id into scheduleCalendarLayout and clears it on
 * unbind. A second unbind throws IllegalStateException because the first call already nulled the
 * target.
 */
package com.bravatro.mobile.consumer.widgets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class ScheduleCalendarView_ViewBinding implements Unbinder {
  private ScheduleCalendarView target;

  public ScheduleCalendarView_ViewBinding(ScheduleCalendarView target, View source) {
    this.target = target;

    target.scheduleCalendarLayout = ViewFinder.findRequiredViewAsType(source, R.id.schedule_calendar_parent_layout, "field 'scheduleCalendarLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleCalendarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleCalendarLayout = null;
  }
}
