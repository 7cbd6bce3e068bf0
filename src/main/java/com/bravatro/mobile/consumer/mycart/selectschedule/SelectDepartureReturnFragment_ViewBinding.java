package com.bravatro.mobile.consumer.mycart.selectschedule;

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

    target.scheduleListView = h1.c_2.e(source, R.id.schedule_list, "field 'scheduleListView'", ListView.class);
    target.scheduleLoadingFrame = h1.c_2.e(source, R.id.schedule_loading_frame, "field 'scheduleLoadingFrame'", FrameLayout.class);
    View view;
    view = h1.c_2.d(source, R.id.sort, "field 'sortLabel' and method 'onSortClicked'");
    target.sortLabel = h1.c_2.b(view, R.id.sort, "field 'sortLabel'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners.
    sortView = view;
    view.setOnClickListener(new h1.b_2() {
      @Override
      public void b(View p0) {
        target.onSortClicked();
      }
    });
    view = h1.c_2.d(source, R.id.filter, "field 'filterLabel' and method 'onFilterClicked'");
    target.filterLabel = h1.c_2.b(view, R.id.filter, "field 'filterLabel'", TextView.class);
    filterView = view;
    view.setOnClickListener(new h1.b_2() {
      @Override
      public void b(View p0) {
        target.onFilterClicked();
      }
    });
    target.filterSortLayout = h1.c_2.e(source, R.id.button_bar, "field 'filterSortLayout'", LinearLayout.class);
    target.progressLoadingText = h1.c_2.e(source, R.id.progress_loading_text, "field 'progressLoadingText'", TextView.class);
  }

  /**
   * Can run only once. A second call throws because target has already been cleared.
   */
  public void unbind() {
    SelectDepartureReturnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so a repeated call fails at the check
    // above.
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
