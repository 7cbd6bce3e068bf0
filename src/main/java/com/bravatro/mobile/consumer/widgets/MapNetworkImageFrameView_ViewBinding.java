/*
 * Binds the three views of a MapNetworkImageFrameView by id into its fields through ViewFinder,
 * and nulls them again in unbind.
 */
package com.bravatro.mobile.consumer.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class MapNetworkImageFrameView_ViewBinding implements Unbinder {
  private MapNetworkImageFrameView target;

  public MapNetworkImageFrameView_ViewBinding(MapNetworkImageFrameView target, View source) {
    this.target = target;

    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.imageView = ViewFinder.findRequiredViewAsType(source, R.id.expand_view, "field 'imageView'", ImageView.class);
    target.errorView = ViewFinder.findRequiredViewAsType(source, R.id.map_error, "field 'errorView'", TextView.class);
  }

  @Override
  public void unbind() {
    MapNetworkImageFrameView target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.imageView = null;
    target.errorView = null;
  }
}
