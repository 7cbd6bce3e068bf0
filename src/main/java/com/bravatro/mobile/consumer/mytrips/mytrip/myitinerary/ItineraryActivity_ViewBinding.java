/*
 * Assigns ItineraryActivity's toolbar and recyclerView fields by looking up their ids under the
 * given root view. Each lookup throws if the id is missing or the view has the wrong type. unbind
 * only clears its own target reference and leaves the activity's fields set.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.myitinerary;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class ItineraryActivity_ViewBinding implements Unbinder {
  private ItineraryActivity target;

  public ItineraryActivity_ViewBinding(ItineraryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
