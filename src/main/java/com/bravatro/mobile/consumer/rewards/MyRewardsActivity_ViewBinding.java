/*
 * Extends the drawer activity's binding with this activity's parentContainer, which holds its
 * loading views. The superclass constructor runs first with the same target and source.
 */
package com.bravatro.mobile.consumer.rewards;

import android.view.View;
import android.widget.FrameLayout;

import com.bravatro.mobile.consumer.DrawerActivity_ViewBinding;
import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class MyRewardsActivity_ViewBinding extends DrawerActivity_ViewBinding {
  private MyRewardsActivity target5;

  public MyRewardsActivity_ViewBinding(MyRewardsActivity target, View source) {
    super(target, source);

    this.target5 = target;

    target.parentContainer = ViewFinder.findRequiredViewAsType(source, R.id.parent_container, "field 'parentContainer'", FrameLayout.class);
  }
}
