/*
 * Connects CarrierViewHolder's two text fields to the row layout. The constructor looks each id up
 * in source and stores the view in the holder, and unbind clears them so the holder no longer
 * references the views.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class CarrierViewHolder_ViewBinding implements Unbinder {
    private CarrierViewHolder target;

    public CarrierViewHolder_ViewBinding(CarrierViewHolder target, View source) {
      this.target = target;

      target.carrieText = Utils.findRequiredViewAsType(source, R.id.static_carrier_image, "field 'carrieText'", TextView.class);
      target.carrierContent = Utils.findRequiredViewAsType(source, R.id.carrier_Content, "field 'carrierContent'", TextView.class);
    }

    @Override
    public void unbind() {
      CarrierViewHolder target = this.target;
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.carrieText = null;
      target.carrierContent = null;
    }
  }
