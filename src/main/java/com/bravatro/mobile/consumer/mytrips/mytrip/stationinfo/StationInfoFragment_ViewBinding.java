/*
 * Assigns StationInfoFragment's recyclerView field by id from the fragment's root view. It throws
 * if the view is missing or is not a NotifyingRecyclerView. unbind only clears the stored target
 * and throws if called twice.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo;

import android.view.View;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.NotifyingRecyclerView;

import butterknife.internal.Utils;

public class StationInfoFragment_ViewBinding implements Unbinder {
  private StationInfoFragment target;

  public StationInfoFragment_ViewBinding(StationInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", NotifyingRecyclerView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
