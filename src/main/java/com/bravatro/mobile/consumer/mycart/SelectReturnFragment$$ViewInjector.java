/*
 * Connects SelectReturnFragment to its inflated layout by storing six widgets in its fields and
 * attaching one click handler, and clears those fields again. inject looks up each id through the
 * finder, casts the result to the field's widget type and assigns it to the target. The sort
 * button layout is not stored; it only gets a listener that forwards clicks to sortTap. reset
 * nulls the six fields.
 */
package com.bravatro.mobile.consumer.mycart;

import android.view.View;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

// Generated code from Butter Knife. Do not modify!
public class SelectReturnFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.mycart.SelectReturnFragment target, Object source) {
    View view;
    // The quoted text names the field in the error Butter Knife reports when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.schedule_title, "field 'scheduleTitleLabel'");
    target.scheduleTitleLabel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sort_icon, "field 'sortIcon'");
    target.sortIcon = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.filter_icon, "field 'filterIcon'");
    target.filterIcon = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.schedule_list, "field 'scheduleList'");
    target.scheduleList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.filter_label, "field 'filterLabel'");
    target.filterLabel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sort_label, "field 'sortLabel'");
    target.sortLabel = (android.widget.TextView) view;
    // This view is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.sort_button_layout, "method 'sortTap'");
    view.setOnClickListener(
      new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.sortTap();
      }
    });
  }

  /**
   * The click listener on the sort button layout stays attached.
   */
  public static void reset(com.bravatro.mobile.consumer.mycart.SelectReturnFragment target) {
    target.scheduleTitleLabel = null;
    target.sortIcon = null;
    target.filterIcon = null;
    target.scheduleList = null;
    target.filterLabel = null;
    target.sortLabel = null;
  }
}
