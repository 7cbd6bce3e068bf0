/*
 * Calls DrawerActivity_ViewBinding first so the drawer fields are bound, then binds
 * parentContainer, which ScheduleActivity's loading methods draw into. A layout without
 * parent_container fails here.
 */
package com.bravatro.mobile.consumer.mycart;

import android.view.View;
import android.widget.FrameLayout;

import com.bravatro.mobile.consumer.DrawerActivity_ViewBinding;
import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class ScheduleActivity_ViewBinding extends DrawerActivity_ViewBinding {
  private ScheduleActivity target;

  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    super(target, source);
    this.target = target;
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'parentContainer'", FrameLayout.class);
  }
}
