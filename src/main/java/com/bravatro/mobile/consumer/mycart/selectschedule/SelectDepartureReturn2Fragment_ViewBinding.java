/*
 * Connects the fragment's annotated fields to views in source and wires the sort and filter labels
 * to onSortClicked and onFilterClicked. The constructor fills every field, and unbind reverses
 * that exactly once by clearing the fields and removing both click listeners.
 */
package com.bravatro.mobile.consumer.mycart.selectschedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ClickAction;
import binding.ViewFinder;

public class SelectDepartureReturn2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private SelectDepartureReturn2Fragment target;

  /**
   * The filter and sort views are kept so unbind can remove their click listeners after the
   * fragment's fields are cleared.
   */
  private View filterView;

  private View sortView;

  public SelectDepartureReturn2Fragment_ViewBinding(final SelectDepartureReturn2Fragment target,
                                                     View source) {
    this.target = target;

    target.scheduleListView = ViewFinder.findRequiredViewAsType(source, R.id.schedule_list, "field 'scheduleListView'", ListView.class);
    target.topBar = ViewFinder.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
    target.scheduleLoadingFrame = ViewFinder.findRequiredViewAsType(source, R.id.schedule_loading_frame, "field 'scheduleLoadingFrame'", FrameLayout.class);
    // A single lookup of R.id.sort serves both the sortLabel field and its click handler. Filter
    // follows the same pattern below.
    View view = ViewFinder.findRequiredView(source, R.id.sort, "field 'sortLabel' and method 'onSortClicked'");
    target.sortLabel = ViewFinder.castView(view, R.id.sort, "field 'sortLabel'", TextView.class);
    sortView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onSortClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.filter, "field 'filterLabel' and method 'onFilterClicked'");
    target.filterLabel = ViewFinder.castView(view, R.id.filter, "field 'filterLabel'", TextView.class);
    filterView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onFilterClicked();
      }
    });
    target.filterSortLayout = ViewFinder.findRequiredViewAsType(source, R.id.button_bar, "field 'filterSortLayout'", LinearLayout.class);
    target.progressLoadingText = ViewFinder.findRequiredViewAsType(source, R.id.progress_loading_text, "field 'progressLoadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields are, so any later unbind attempt fails fast.
    SelectDepartureReturn2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleListView = null;
    target.topBar = null;
    target.scheduleLoadingFrame = null;
    target.sortLabel = null;
    target.filterLabel = null;
    target.filterSortLayout = null;
    target.progressLoadingText = null;

    sortView.setOnClickListener(null);
    sortView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
