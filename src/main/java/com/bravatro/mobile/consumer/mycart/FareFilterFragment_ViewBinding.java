package com.bravatro.mobile.consumer.mycart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import h1.b_2;
import h1.c_2;

/**
 * Connects the fragment's fields and click handlers to the views in its inflated layout.
 */
public class FareFilterFragment_ViewBinding implements Unbinder {
  private FareFilterFragment target;

  private View lowestView;
  private View refundableView;
  private View doneView;

  public FareFilterFragment_ViewBinding(final FareFilterFragment target, View source) {
    this.target = target;
    // parentLayout is assigned before any button listener is set, so onFareFilterOptionClick
    // always has it to scan.
    target.parentLayout = c_2.e(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);

    View lowestButton = c_2.d(source, R.id.lowest, "field 'lowestButton' and method 'onFareFilterOptionClick'");
    target.lowestButton = c_2.b(lowestButton, R.id.lowest, "field 'lowestButton'", Button.class);
    lowestView = lowestButton;
    // Both option buttons share one handler, which tells them apart by the id of the clicked view.
    lowestButton.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onFareFilterOptionClick(clicked);
      }
    });

    View refundableButton = c_2.d(source, R.id.refundable, "field 'refundableButton' and method 'onFareFilterOptionClick'");
    target.refundableButton = c_2.b(refundableButton, R.id.refundable, "field 'refundableButton'", Button.class);
    refundableView = refundableButton;
    refundableButton.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onFareFilterOptionClick(clicked);
      }
    });

    View doneButton = c_2.d(source, R.id.done, "field 'doneButton' and method 'setResultAndFinish'");
    target.doneButton = c_2.b(doneButton, R.id.done, "field 'doneButton'", Button.class);
    doneView = doneButton;
    // The done handler receives no view. The result comes from the selection state at the moment
    // of the click.
    doneButton.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.setResultAndFinish();
      }
    });
  }
}
