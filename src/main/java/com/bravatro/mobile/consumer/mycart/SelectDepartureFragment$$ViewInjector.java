/*
 * Binds SelectDepartureFragment's annotated view fields and click handlers to the views found in a
 * given source through ButterKnife's Finder. inject looks up each id as a required view, casts it
 * to the field's type and assigns it; the description string names the field or method for the
 * lookup's error message. reset nulls only the view fields, leaving the click listeners on the
 * views.
 */
package com.bravatro.mobile.consumer.mycart;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

public class SelectDepartureFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.mycart.SelectDepartureFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.schedule_title, "field 'scheduleTitleLabel'");
    target.scheduleTitleLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.sort_icon, "field 'sortIcon'");
    target.sortIcon = (TextView) view;
    view = finder.findRequiredView(source, R.id.filter_icon, "field 'filterIcon'");
    target.filterIcon = (TextView) view;
    view = finder.findRequiredView(source, R.id.schedule_list, "field 'scheduleList'");
    target.scheduleList = (ListView) view;
    view = finder.findRequiredView(source, R.id.filter_label, "field 'filterLabel'");
    target.filterLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.sort_label, "field 'sortLabel'");
    target.sortLabel = (TextView) view;
    // The filter and sort button layouts are not stored; they only get click listeners that
    // forward to filterTap and sortTap on the final captured target.
    view = finder.findRequiredView(source, R.id.filter_button_layout, "method 'filterTap'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.filterTap();
        }
      });
    view = finder.findRequiredView(source, R.id.sort_button_layout, "method 'sortTap'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.sortTap();
        }
      });
  }
  /**
   * Clears the six view fields so the fragment no longer holds them; listeners set in inject are
   * not removed.
   */
  public static void reset(com.bravatro.mobile.consumer.mycart.SelectDepartureFragment target) {
    target.scheduleTitleLabel = null;
    target.sortIcon = null;
    target.filterIcon = null;
    target.scheduleList = null;
    target.filterLabel = null;
    target.sortLabel = null;
  }
}
