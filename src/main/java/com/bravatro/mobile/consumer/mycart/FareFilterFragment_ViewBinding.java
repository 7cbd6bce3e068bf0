/*
 * Binds FareFilterFragment's view fields to a layout it has inflated and wires its click handlers,
 * and unbind undoes both. The constructor looks up each required id and casts it to the field's
 * type. Each message string names the field, so a missing or wrongly typed view is reported by
 * name. Both option buttons forward to onFareFilterOptionClick and Done forwards to
 * setResultAndFinish. Each clickable view is also kept in a private field so unbind can detach its
 * listener after the fragment's fields are cleared.
 */
package com.bravatro.mobile.consumer.mycart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FareFilterFragment_ViewBinding implements Unbinder {
  private FareFilterFragment target;

  private View lowestView;
  private View refundableView;
  private View doneView;

  public FareFilterFragment_ViewBinding(final FareFilterFragment target, View source) {
    this.target = target;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);

    // The raw view is kept so the listener passes the view that was actually clicked to
    // onFareFilterOptionClick, which matches it by id.
    View lowestButton = Utils.findRequiredView(source, R.id.lowest, "field 'lowestButton' and method 'onFareFilterOptionClick'");
    target.lowestButton = Utils.castView(lowestButton, R.id.lowest, "field 'lowestButton'", Button.class);
    lowestView = lowestButton;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // triggers the handler once.
    lowestButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFareFilterOptionClick(clicked);
      }
    });

    View refundableButton = Utils.findRequiredView(source, R.id.refundable, "field 'refundableButton' and method 'onFareFilterOptionClick'");
    target.refundableButton = Utils.castView(refundableButton, R.id.refundable, "field 'refundableButton'", Button.class);
    refundableView = refundableButton;
    refundableButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFareFilterOptionClick(clicked);
      }
    });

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
    FareFilterFragment target = this.target;
    // Clearing target first makes a second unbind call fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.lowestButton = null;
    target.refundableButton = null;
    target.doneButton = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    lowestView.setOnClickListener(null);
    lowestView = null;
    refundableView.setOnClickListener(null);
    refundableView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
