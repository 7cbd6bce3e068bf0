/*
 * Fills TrackMyBusActivity's toolbar and recyclerView fields with views found by id in a source
 * view, and clears them again on unbind.
 */
package com.bravatro.mobile.consumer.mytrips.trackmybus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TrackMyBusActivity_ViewBinding implements Unbinder {
  private TrackMyBusActivity target;

  public TrackMyBusActivity_ViewBinding(TrackMyBusActivity target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackMyBusActivity target = this.target;
    // unbind works once; the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
