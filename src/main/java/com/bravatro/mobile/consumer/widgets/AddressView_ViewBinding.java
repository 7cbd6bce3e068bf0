/*
 * Fills the twelve view fields of an AddressView by id from a source view, and sets them back to
 * null on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails when
 * the id is absent or the view has a different type. The quoted field name is used in that failure
 * message.
 */
package com.bravatro.mobile.consumer.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravatro.mobile.consumer.R;

public class AddressView_ViewBinding implements Unbinder {
  private AddressView target;

  /**
   * The target is kept so unbind can reach the same fields later.
   */
  public AddressView_ViewBinding(AddressView target, View source) {
    this.target = target;

    target.address1Error = Utils.findRequiredViewAsType(source, R.id.billable_address1_error, "field 'address1Error'", TextView.class);
    target.address1Edit = Utils.findRequiredViewAsType(source, R.id.billable_address1, "field 'address1Edit'", EditText.class);
    target.address2Edit = Utils.findRequiredViewAsType(source, R.id.billable_address2, "field 'address2Edit'", EditText.class);
    target.cityError = Utils.findRequiredViewAsType(source, R.id.billable_city_error, "field 'cityError'", TextView.class);
    target.cityEdit = Utils.findRequiredViewAsType(source, R.id.billable_city, "field 'cityEdit'", EditText.class);
    target.countryError = Utils.findRequiredViewAsType(source, R.id.billable_country_error, "field 'countryError'", TextView.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.billable_country, "field 'countrySpinner'", SpinnerDialogTextView.class);
    target.stateError = Utils.findRequiredViewAsType(source, R.id.billable_state_error, "field 'stateError'", TextView.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.billable_state, "field 'stateSpinner'", SpinnerDialogTextView.class);
    target.regionEdit = Utils.findRequiredViewAsType(source, R.id.billable_region, "field 'regionEdit'", EditText.class);
    target.zipCodeError = Utils.findRequiredViewAsType(source, R.id.billable_zip_error, "field 'zipCodeError'", TextView.class);
    target.zipCodeEdit = Utils.findRequiredViewAsType(source, R.id.billable_zip, "field 'zipCodeEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    AddressView target = this.target;
    // unbind works only once. target is cleared first, so a second call throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address1Error = null;
    target.address1Edit = null;
    target.address2Edit = null;
    target.cityError = null;
    target.cityEdit = null;
    target.countryError = null;
    target.countrySpinner = null;
    target.stateError = null;
    target.stateSpinner = null;
    target.regionEdit = null;
    target.zipCodeError = null;
    target.zipCodeEdit = null;
  }
}
