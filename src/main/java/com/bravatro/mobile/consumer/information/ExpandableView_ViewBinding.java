/*
 * Finds an ExpandableView's title bar, title, checkbox and text content by id in the source view
 * and stores them in its fields. unbind nulls those fields and lets go of the target.
 */
package com.bravatro.mobile.consumer.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class ExpandableView_ViewBinding implements Unbinder {
  private ExpandableView target;

  public ExpandableView_ViewBinding(final ExpandableView target, View source) {
    this.target = target;
    View view;
    // Each cast assumes the view with that id has the field's type; a view of another type makes
    // the cast throw ClassCastException.
    view = ViewFinder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = (RelativeLayout) view;
    view = ViewFinder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = ViewFinder.findRequiredView(source, R.id.carrot, "field 'carrot'");
    target.carrot = (CheckBox) view;
    view = ViewFinder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    target.text_content = (TextView) view;
  }

  @Override
  public void unbind() {
    ExpandableView target = this.target;
    // Once the target is cleared, a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.title = null;
    target.carrot = null;
    target.text_content = null;
  }
}
