/*
 * Connects SelectDepartureReturnFragment's view fields to the views under a given root and wires
 * the sort and filter labels to the fragment's click methods. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the sort and filter views so that
 * unbind can remove their listeners. unbind clears every field and listener it set; a second call
 * finds target null and throws IllegalStateException.
 */
package com.bravatro.mobile.consumer.mycart.selectschedule;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

public class SelectDepartureReturnFragment_ViewBinding implements Unbinder {
  private SelectDepartureReturnFragment target;

  private View sortView;

  private View filterView;

  public SelectDepartureReturnFragment_ViewBinding(final SelectDepartureReturnFragment target,
      View source) {
    this.target = target;

    target.scheduleListView = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'scheduleListView'", ListView.class);
    target.scheduleLoadingFrame = Utils.findRequiredViewAsType(source, R.id.schedule_loading_frame, "field 'scheduleLoadingFrame'", FrameLayout.class);
    View view;
    // One lookup serves both the sortLabel field and the click handler, so a missing view's
    // message names both.
    view = Utils.findRequiredView(source, R.id.sort, "field 'sortLabel' and method 'onSortClicked'");
    target.sortLabel = Utils.castView(view, R.id.sort, "field 'sortLabel'", TextView.class);
    sortView = view;
    // A debouncing listener calls onSortClicked, which reaches the presenter only while it is
    // non-null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "field 'filterLabel' and method 'onFilterClicked'");
    target.filterLabel = Utils.castView(view, R.id.filter, "field 'filterLabel'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    target.filterSortLayout = Utils.findRequiredViewAsType(source, R.id.button_bar, "field 'filterSortLayout'", LinearLayout.class);
    target.progressLoadingText = Utils.findRequiredViewAsType(source, R.id.progress_loading_text, "field 'progressLoadingText'", TextView.class);
  }

  public void unbind() {
    SelectDepartureReturnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails even if this one is
    // interrupted.
    this.target = null;

    target.scheduleListView = null;
    target.scheduleLoadingFrame = null;
    target.sortLabel = null;
    target.filterLabel = null;
    target.filterSortLayout = null;
    target.progressLoadingText = null;

    this.sortView.setOnClickListener(null);
    this.sortView = null;
    this.filterView.setOnClickListener(null);
    this.filterView = null;
  }
}
