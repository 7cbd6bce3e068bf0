/*
 * Connects ContactUsFragment's annotated fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in the source view through
 * ViewFinder.findRequiredView and casts the result to the field's type. unbind clears every one of
 * those fields. A binding is meant to be unbound at most once after construction.
 */
package com.bravatro.mobile.consumer.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;
    View view;
    view = ViewFinder.findRequiredView(source, R.id.contactus_header, "field 'header'");
    // Each cast throws ClassCastException if the view found under that id is not of the field's
    // declared type; the string passed to the lookup holds the name of the field it is for.
    target.header = (TextView) view;
    view = ViewFinder.findRequiredView(source, R.id.contactus_group1, "field 'group1_bar'");
    target.group1_bar = (RelativeLayout) view;
    view = ViewFinder.findRequiredView(source, R.id.contactus_group1_title, "field 'group1_title'");
    target.group1_title = (TextView) view;
    view = ViewFinder.findRequiredView(source, R.id.contactus_group1_carrot, "field 'group1_carrot'");
    target.group1_carrot = (CheckBox) view;
    view = ViewFinder.findRequiredView(source, R.id.contactus_group1_content, "field 'group1_content'");
    target.group1_content = (LinearLayout) view;
    view = ViewFinder.findRequiredView(source, R.id.contactus_group2, "field 'group2_bar'");
    target.group2_bar = (RelativeLayout) view;
    view = ViewFinder.findRequiredView(source, R.id.contactus_group2_title, "field 'group2_title'");
    target.group2_title = (TextView) view;
    view = ViewFinder.findRequiredView(source, R.id.contactus_group2_carrot, "field 'group2_carrot'");
    target.group2_carrot = (CheckBox) view;
    view = ViewFinder.findRequiredView(source, R.id.contactus_group2_content, "field 'group2_content'");
    target.group2_content = (LinearLayout) view;
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // Clearing target before the field resets means a second unbind call finds null here and
    // throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.group1_bar = null;
    target.group1_title = null;
    target.group1_carrot = null;
    target.group1_content = null;
    target.group2_bar = null;
    target.group2_title = null;
    target.group2_carrot = null;
    target.group2_content = null;
  }
}
