/*
 * Assigns TravelInformationFragment's thirteen annotated view fields from an inflated layout and
 * clears them again on unbind. The constructor fetches each id from the source view via
 * ViewFinder.findRequiredView, casts it to the field's type and stores it on the target. It keeps
 * the target so unbind knows which fragment to clear. unbind nulls the same thirteen fields and
 * may be called only once per binding.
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

public class TravelInformationFragment_ViewBinding implements Unbinder {
  private TravelInformationFragment target;

  public TravelInformationFragment_ViewBinding(final TravelInformationFragment target, View source) {
    this.target = target;
    View view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_header, "field 'header'");
    // A view under this id of a different class than the field's type makes the cast throw
    // ClassCastException; the string argument carries the field name for the lookup.
    target.header = (TextView) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group1, "field 'group1_bar'");
    target.group1_bar = (RelativeLayout) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group1_title, "field 'group1_title'");
    target.group1_title = (TextView) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group1_carrot, "field 'group1_carrot'");
    target.group1_carrot = (CheckBox) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group1_content, "field 'group1_content'");
    target.group1_content = (LinearLayout) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group2, "field 'group2_bar'");
    target.group2_bar = (RelativeLayout) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group2_title, "field 'group2_title'");
    target.group2_title = (TextView) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group2_carrot, "field 'group2_carrot'");
    target.group2_carrot = (CheckBox) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group2_content, "field 'group2_content'");
    target.group2_content = (LinearLayout) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group3, "field 'group3_bar'");
    target.group3_bar = (RelativeLayout) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group3_title, "field 'group3_title'");
    target.group3_title = (TextView) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group3_carrot, "field 'group3_carrot'");
    target.group3_carrot = (CheckBox) view;
    view = ViewFinder.findRequiredView(source, R.id.travelinfo_group3_content, "field 'group3_content'");
    target.group3_content = (LinearLayout) view;
  }

  @Override
  public void unbind() {
    TravelInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated unbind sees null above and throws
    // IllegalStateException rather than touching the fragment again.
    this.target = null;

    // Every field set in the constructor is reset here, so a field added to one list must also be
    // added to the other.
    target.header = null;
    target.group1_bar = null;
    target.group1_title = null;
    target.group1_carrot = null;
    target.group1_content = null;
    target.group2_bar = null;
    target.group2_title = null;
    target.group2_carrot = null;
    target.group2_content = null;
    target.group3_bar = null;
    target.group3_title = null;
    target.group3_carrot = null;
    target.group3_content = null;
  }
}
