/*
 * Binds the views of the billing checkout layout into the fragment's fields and sends their taps
 * and selections to the fragment's handler methods. inject has to run after the layout is
 * inflated, because every lookup searches the given source view, and the fragment relies on these
 * fields being set from then on. reset clears the same fields afterward, so the fragment should
 * not use them between a reset and the next inject.
 */
package com.bravatro.mobile.consumer.purchase;

import android.view.View;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

/**
 * Has only static members. Both methods act on the fragment instance passed in, and every field
 * that inject assigns is cleared again by reset.
 */
public class CheckoutBillingFragment$$ViewInjector {
  /**
   * Each step finds a view by id under source through finder, casts it to the field's declared
   * widget type and stores it on target; the quoted text names the field and method in the failure
   * if the view is absent. A view whose class does not match the cast throws ClassCastException at
   * that step, so the fields after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.purchase.CheckoutBillingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkout_label, "field 'checkoutLabelText'");
    target.checkoutLabelText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.checkout_step, "field 'checkoutStepText'");
    target.checkoutStepText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cardholder_traveling, "field 'cardholderTravelingText'");
    target.cardholderTravelingText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cardholder_yes, "field 'cardholderTravelingYesCB' and method 'cardholderYesTap'");
    target.cardholderTravelingYesCB = (android.widget.CheckBox) view;
    // target is final so the anonymous listeners can call back into it. Each tap on the Yes box
    // runs cardholderYesTap, which unchecks the No box and restores the cached cardholder list.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.cardholderYesTap();
        }
      });
    view = finder.findRequiredView(source, R.id.cardholder_no, "field 'cardholderTravelingNoCB' and method 'cardholderNoTap'");
    target.cardholderTravelingNoCB = (android.widget.CheckBox) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.cardholderNoTap();
        }
      });
    view = finder.findRequiredView(source, R.id.cardholder_list_layout, "field 'cardholderListLayout'");
    target.cardholderListLayout = (android.widget.RelativeLayout) view;
    // This spinner's listener passes on only the selected position (p2), which the fragment uses
    // as an index into its passenger list.
    view = finder.findRequiredView(source, R.id.cardholder_list, "field 'cardholderListSpinner' and method 'cardholderSelected'");
    target.cardholderListSpinner = (com.bravatro.mobile.consumer.widgets.NoDefaultSpinner) view;
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new android.widget.AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.cardholderSelected(p2);
        }
        // A cleared selection is ignored, so the first and last name fields keep whatever the last
        // passenger selection put there.
        @Override public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.cardholder_yes_label, "field 'cardholderYesText'");
    target.cardholderYesText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cardholder_no_label, "field 'cardholderNoText'");
    target.cardholderNoText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cardholder_fee_notice, "field 'cardholderFeeText'");
    target.cardholderFeeText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.billable_first_name, "field 'firstNameEdit'");
    target.firstNameEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.billable_last_name, "field 'lastNameEdit'");
    target.lastNameEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.billable_address1, "field 'address1Edit'");
    target.address1Edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.billable_address2, "field 'address2Edit'");
    target.address2Edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.billable_email, "field 'emailEdit'");
    target.emailEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.confirm_email_label, "field 'confirmEmailText'");
    target.confirmEmailText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_email, "field 'confirmationEmailEdit'");
    target.confirmationEmailEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumberEdit'");
    target.phoneNumberEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.billable_city, "field 'cityEdit'");
    target.cityEdit = (android.widget.EditText) view;
    // Country changes go to countrySelected with the position. That position picks the list the
    // state spinner shows and the zip length limit.
    view = finder.findRequiredView(source, R.id.billable_country, "field 'countrySpinner' and method 'countrySelected'");
    target.countrySpinner = (com.bravatro.mobile.consumer.widgets.NoDefaultSpinner) view;
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new android.widget.AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.countrySelected(p2);
        }
        @Override public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.billable_state, "field 'stateSpinner'");
    target.stateSpinner = (com.bravatro.mobile.consumer.widgets.NoDefaultSpinner) view;
    view = finder.findRequiredView(source, R.id.billable_zip, "field 'zipCodeEdit'");
    target.zipCodeEdit = (android.widget.EditText) view;
    // The Next button runs nextTap, which validates the form before moving on. The options-menu
    // continue item reaches the same check separately.
    view = finder.findRequiredView(source, R.id.next_payment, "field 'nextButton' and method 'nextTap'");
    target.nextButton = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.nextTap();
        }
      });
  }

  /**
   * Nulls every field bound in inject, in the same order, so the fragment stops holding the views.
   * Listeners attached to those views are left in place.
   */
  public static void reset(com.bravatro.mobile.consumer.purchase.CheckoutBillingFragment target) {
    target.checkoutLabelText = null;
    target.checkoutStepText = null;
    target.cardholderTravelingText = null;
    target.cardholderTravelingYesCB = null;
    target.cardholderTravelingNoCB = null;
    target.cardholderListLayout = null;
    target.cardholderListSpinner = null;
    target.cardholderYesText = null;
    target.cardholderNoText = null;
    target.cardholderFeeText = null;
    target.firstNameEdit = null;
    target.lastNameEdit = null;
    target.address1Edit = null;
    target.address2Edit = null;
    target.emailEdit = null;
    target.confirmEmailText = null;
    target.confirmationEmailEdit = null;
    target.phoneNumberEdit = null;
    target.cityEdit = null;
    target.countrySpinner = null;
    target.stateSpinner = null;
    target.zipCodeEdit = null;
    target.nextButton = null;
  }
}
