/*
 * Binds the calendar cell's child views: the constructor looks up each one by id in source through
 * ViewFinder and stores it straight into a field of the target cell, with the quoted string naming
 * that field. The later unbind only drops this object's reference to the target.
 */
package com.bravatro.mobile.consumer.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class CalendarCellView_ViewBinding implements Unbinder {
  private CalendarCellView target;

  public CalendarCellView_ViewBinding(CalendarCellView target, View source) {
    this.target = target;

    target.foreground = ViewFinder.findRequiredView(source, R.id.blue_background, "field 'foreground'");
    target.dateTextView = ViewFinder.findRequiredViewAsType(source, R.id.date, "field 'dateTextView'", TextView.class);
    target.contentLayout = ViewFinder.findRequiredViewAsType(source, R.id.price_forecast_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.fromTextView = ViewFinder.findRequiredViewAsType(source, R.id.from, "field 'fromTextView'", TextView.class);
    target.priceDollarTextView = ViewFinder.findRequiredViewAsType(source, R.id.price_dollar, "field 'priceDollarTextView'", TextView.class);
    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently, and the target's view fields are left as
    // they were.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
