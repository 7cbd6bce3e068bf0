/*
 * Looks up the wheelChair view in source as a required ImageView and keeps it only in a local
 * variable; the constructor then ends by throwing, and unbind has no effect.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class PassengersAdapter_ViewBinding implements Unbinder {

  public PassengersAdapter_ViewBinding(PassengersAdapter target, View source) {
    ImageView imageWheelChair = Utils.findRequiredViewAsType(source, R.id.wheelChair, "field 'imageWheelChair'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
