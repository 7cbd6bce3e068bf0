/*
 * Finds the map frame by id in source, checks that it is a MapNetworkImageFrameView and stores it
 * in MapImageViewHolder.mapImage; unbind clears that field and the target, and throws if called
 * twice.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.MapNetworkImageFrameView;

import butterknife.internal.Utils;

public class MapImageViewHolder_ViewBinding implements Unbinder {
  private MapImageViewHolder target;

  public MapImageViewHolder_ViewBinding(MapImageViewHolder target, View source) {
    this.target = target;

    target.mapImage = Utils.findRequiredViewAsType(source, R.id.map_image, "field 'mapImage'", MapNetworkImageFrameView.class);
  }

  @Override
  public void unbind() {
    MapImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapImage = null;
  }
}
