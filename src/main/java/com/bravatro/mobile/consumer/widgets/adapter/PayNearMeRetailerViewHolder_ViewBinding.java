/*
 * Attaches the six view fields of the retailer holder to its row layout: position, logo, retailer
 * name, phone, address and distance. Each is found by id and type-checked, with an exception
 * naming the field when one is missing. The binder holds the holder in target until unbind, which
 * nulls all six fields and rejects any further call.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public final class PayNearMeRetailerViewHolder_ViewBinding implements Unbinder {
  private PayNearMeRetailerViewHolder target;

  public PayNearMeRetailerViewHolder_ViewBinding(PayNearMeRetailerViewHolder target, View source) {
    this.target = target;

    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'logo'", ImageView.class);
    target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
    target.txtRetailerPhone = Utils.findRequiredViewAsType(source, R.id.txt_retailer_phone, "field 'txtRetailerPhone'", TextView.class);
    target.txtRetailerAddress = Utils.findRequiredViewAsType(source, R.id.txt_retailer_address, "field 'txtRetailerAddress'", TextView.class);
    target.txtRetailerDistance = Utils.findRequiredViewAsType(source, R.id.txt_retailer_distance, "field 'txtRetailerDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    PayNearMeRetailerViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPosition = null;
    target.logo = null;
    target.txtRetailer = null;
    target.txtRetailerPhone = null;
    target.txtRetailerAddress = null;
    target.txtRetailerDistance = null;
  }
}
