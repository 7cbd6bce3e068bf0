/*
 * Binds ItineraryIconDescriptionViewHolder's text and image fields to the views with the matching
 * ids in source. Each lookup fails with an exception naming the field if the id is missing or the
 * view is of another type. unbind nulls both fields and the target.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class ItineraryIconDescriptionViewHolder_ViewBinding implements Unbinder {
  private ItineraryIconDescriptionViewHolder target;

  public ItineraryIconDescriptionViewHolder_ViewBinding(ItineraryIconDescriptionViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.station_Type_Content, "field 'textView'", TextView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.img_Station_Type, "field 'imageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItineraryIconDescriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.textView = null;
    target.imageIcon = null;
  }
}
