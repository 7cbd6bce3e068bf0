package com.bravatro.mobile.consumer.mycart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import h1.b_2;
import h1.c_2;

/**
 * Connects the sort fragment's fields and click handlers to the views in its inflated layout.
 */
public class SortResultsFragment_ViewBinding implements Unbinder {
  private SortResultsFragment target;

  private View earliestDepartureView;
  private View cheapestView;
  private View fastestView;
  private View doneView;

  public SortResultsFragment_ViewBinding(final SortResultsFragment target, View source) {
    this.target = target;
    // parentLayout is assigned before any listener is set, so onSortOptionClick always has it to
    // scan.
    target.parentLayout = c_2.e(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);

    View earliestDepartureButton = c_2.d(source, R.id.earliest_departure, "field 'earliestDepartureButton' and method 'onSortOptionClick'");
    target.earliestDepartureButton = c_2.b(earliestDepartureButton, R.id.earliest_departure, "field 'earliestDepartureButton'", Button.class);
    earliestDepartureView = earliestDepartureButton;
    // All three sort buttons share one handler, which finds the clicked button by view id. The
    // order of binding here does not affect the returned index, which comes from layout position.
    earliestDepartureButton.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onSortOptionClick(clicked);
      }
    });

    View cheapestButton = c_2.d(source, R.id.cheapest, "field 'cheapestButton' and method 'onSortOptionClick'");
    target.cheapestButton = c_2.b(cheapestButton, R.id.cheapest, "field 'cheapestButton'", Button.class);
    cheapestView = cheapestButton;
    cheapestButton.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onSortOptionClick(clicked);
      }
    });

    View fastestButton = c_2.d(source, R.id.fastest, "field 'fastestButton' and method 'onSortOptionClick'");
    target.fastestButton = c_2.b(fastestButton, R.id.fastest, "field 'fastestButton'", Button.class);
    fastestView = fastestButton;
    fastestButton.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onSortOptionClick(clicked);
      }
    });

    View doneButton = c_2.d(source, R.id.done, "field 'doneButton' and method 'setResultAndFinish'");
    target.doneButton = c_2.b(doneButton, R.id.done, "field 'doneButton'", Button.class);
    doneView = doneButton;
    // The done handler forwards no view. The result comes from whichever child is selected when
    // done is clicked.
    doneButton.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.setResultAndFinish();
      }
    });
  }
}
