/*
 * Looks up the header title view by id in source and stores it in
 * HeaderTitleViewHolder.headerTitle; unbind clears that field and the target reference.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class HeaderTitleViewHolder_ViewBinding implements Unbinder {
  private HeaderTitleViewHolder target;

  public HeaderTitleViewHolder_ViewBinding(HeaderTitleViewHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.item_static_header, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderTitleViewHolder target = this.target;
    // Stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
