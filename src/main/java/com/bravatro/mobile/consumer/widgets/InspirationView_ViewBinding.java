/*
 * Assigns the city image and city name views, found by id in source through ViewFinder, to the
 * target's fields. On unbind it drops its reference to the target, throwing if that was already
 * done.
 */
package com.bravatro.mobile.consumer.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class InspirationView_ViewBinding implements Unbinder {
  private InspirationView target;

  public InspirationView_ViewBinding(InspirationView target, View source) {
    this.target = target;

    target.cityImage = ViewFinder.findRequiredViewAsType(source, R.id.city_image, "field 'cityImage'", ImageView.class);
    target.cityNameText = ViewFinder.findRequiredViewAsType(source, R.id.city_name, "field 'cityNameText'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
