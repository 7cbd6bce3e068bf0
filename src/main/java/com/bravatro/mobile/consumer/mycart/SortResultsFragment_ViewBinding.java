/*
 * Binds SortResultsFragment's view fields to a layout it has inflated, wires its click handlers,
 * and undoes both in unbind. For each id the constructor finds the view or fails with a message
 * naming the field, and casts it to the field's type. It then attaches a
 * DebouncingOnClickListener, which drops rapid repeat clicks. The three sort buttons all forward
 * to onSortOptionClick and Done forwards to setResultAndFinish. Each clickable view is also kept
 * in a private field so unbind can remove its listener after nulling the fragment's fields.
 */
package com.bravatro.mobile.consumer.mycart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SortResultsFragment_ViewBinding implements Unbinder {
  private SortResultsFragment target;

  private View earliestDepartureView;
  private View cheapestView;
  private View fastestView;
  private View doneView;

  public SortResultsFragment_ViewBinding(final SortResultsFragment target, View source) {
    this.target = target;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);

    // The same view backs both the field and the click method, so a missing earliest_departure id
    // fails here, with the message naming both.
    View earliestDepartureButton = Utils.findRequiredView(source, R.id.earliest_departure, "field 'earliestDepartureButton' and method 'onSortOptionClick'");
    target.earliestDepartureButton = Utils.castView(earliestDepartureButton, R.id.earliest_departure, "field 'earliestDepartureButton'", Button.class);
    earliestDepartureView = earliestDepartureButton;
    // The clicked view is passed through so onSortOptionClick can find the matching child of
    // parentLayout by id.
    earliestDepartureButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSortOptionClick(clicked);
      }
    });

    View cheapestButton = Utils.findRequiredView(source, R.id.cheapest, "field 'cheapestButton' and method 'onSortOptionClick'");
    target.cheapestButton = Utils.castView(cheapestButton, R.id.cheapest, "field 'cheapestButton'", Button.class);
    cheapestView = cheapestButton;
    cheapestButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSortOptionClick(clicked);
      }
    });

    View fastestButton = Utils.findRequiredView(source, R.id.fastest, "field 'fastestButton' and method 'onSortOptionClick'");
    target.fastestButton = Utils.castView(fastestButton, R.id.fastest, "field 'fastestButton'", Button.class);
    fastestView = fastestButton;
    fastestButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSortOptionClick(clicked);
      }
    });

    // Done is wired to setResultAndFinish with no argument, since that method reads the selection
    // itself.
    View doneButton = Utils.findRequiredView(source, R.id.done, "field 'doneButton' and method 'setResultAndFinish'");
    target.doneButton = Utils.castView(doneButton, R.id.done, "field 'doneButton'", Button.class);
    doneView = doneButton;
    doneButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setResultAndFinish();
      }
    });
  }

  @Override
  public void unbind() {
    SortResultsFragment target = this.target;
    // target is cleared before anything else, so a second unbind call throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.earliestDepartureButton = null;
    target.cheapestButton = null;
    target.fastestButton = null;
    target.doneButton = null;

    // Detaching each listener drops the views' references to the fragment, and the stored views
    // are then released.
    earliestDepartureView.setOnClickListener(null);
    earliestDepartureView = null;
    cheapestView.setOnClickListener(null);
    cheapestView = null;
    fastestView.setOnClickListener(null);
    fastestView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
