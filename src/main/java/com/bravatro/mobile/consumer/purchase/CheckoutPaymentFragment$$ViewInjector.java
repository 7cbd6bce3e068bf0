/*
 * Wires the checkout payment screen's views into the fragment and later clears those references.
 * inject looks up each view by its layout id, casts it to the field's declared widget type and
 * stores it on the fragment; it also attaches the confirm button's click handler. reset sets the
 * same fields back to null. The fragment's other methods read these fields, so inject must run on
 * the inflated layout before any of them is used.
 */
package com.bravatro.mobile.consumer.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

/**
 * Holds only static methods and no state; every call works on the target fragment passed in.
 */
public class CheckoutPaymentFragment$$ViewInjector {
  /**
   * Binds every field in one pass, in layout order, against the root given as source. The first id
   * that cannot be found aborts the whole call, and any fields after it stay unset. The finder
   * decides how source is searched, such as a View or an Activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.purchase.CheckoutPaymentFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent under source, and the quoted text names the
    // field in that error. The cast that follows fails if the layout declares a different widget
    // class for that id.
    view = finder.findRequiredView(source, R.id.payment_scrollview, "field 'paymentScrollView'");
    target.paymentScrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.confirmation_layout, "field 'confirmationTotalLayout'");
    target.confirmationTotalLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.checkout_label, "field 'checkoutLabelText'");
    target.checkoutLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkout_step, "field 'checkoutStepLabelText'");
    target.checkoutStepLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_trips_label, "field 'totalTripsLabel'");
    target.totalTripsLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.nonrefundable_msg_label, "field 'nonRefundableLabel'");
    target.nonRefundableLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.ticket_label, "field 'ticketLabelText'");
    target.ticketLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.passenger_total_layout, "field 'passengerTotalLayout'");
    target.passengerTotalLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.subtotal_label, "field 'subtotalLabelText'");
    target.subtotalLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.subtotal_total, "field 'subtotalTotalText'");
    target.subtotalTotalText = (TextView) view;
    view = finder.findRequiredView(source, R.id.subtotal_dollar_icon, "field 'subtotalDollarIcon'");
    target.subtotalDollarIcon = (TextView) view;
    view = finder.findRequiredView(source, R.id.subtotal_total_decimal, "field 'subtotalTotalDecimal'");
    target.subtotalTotalDecimal = (TextView) view;
    view = finder.findRequiredView(source, R.id.state_tax_label, "field 'stateTaxLabelText'");
    target.stateTaxLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.state_tax_total, "field 'stateTaxTotalText'");
    target.stateTaxTotalText = (TextView) view;
    view = finder.findRequiredView(source, R.id.state_tax_dollar_icon, "field 'stateTaxDollarIcon'");
    target.stateTaxDollarIcon = (TextView) view;
    view = finder.findRequiredView(source, R.id.state_tax_total_decimal, "field 'stateTaxTotalDecimal'");
    target.stateTaxTotalDecimal = (TextView) view;
    view = finder.findRequiredView(source, R.id.fed_tax_total_label, "field 'fedTaxLabelText'");
    target.fedTaxLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.fed_tax_total, "field 'fedTaxTotalText'");
    target.fedTaxTotalText = (TextView) view;
    view = finder.findRequiredView(source, R.id.fed_tax_dollar_icon, "field 'fedTaxDollarIcon'");
    target.fedTaxDollarIcon = (TextView) view;
    view = finder.findRequiredView(source, R.id.fed_tax_total_decimal, "field 'fedTaxTotalDecimal'");
    target.fedTaxTotalDecimal = (TextView) view;
    view = finder.findRequiredView(source, R.id.fees_total_layout, "field 'feeTotalLayout'");
    target.feeTotalLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.total_bill_label, "field 'yourTotalLabelText'");
    target.yourTotalLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_bill_total, "field 'yourTotalText'");
    target.yourTotalText = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_bill_dollar_icon, "field 'yourDollarIcon'");
    target.yourDollarIcon = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_bill_total_decimal, "field 'yourTotalDecimal'");
    target.yourTotalDecimal = (TextView) view;
    view = finder.findRequiredView(source, R.id.nonrefundable_warning_label, "field 'nonRefundableText'");
    target.nonRefundableText = (TextView) view;
    view = finder.findRequiredView(source, R.id.passenger_list_layout, "field 'passengerListLayout'");
    target.passengerListLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.passenger_label, "field 'passengerLabelText'");
    target.passengerLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.payment_method_label, "field 'paymentMethodLabelText'");
    target.paymentMethodLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.credit_nbr_ending_label, "field 'creditNbrEndingLabelText'");
    target.creditNbrEndingLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.credit_nbr_address_label, "field 'creditNbrAddressLabelText'");
    target.creditNbrAddressLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.credit_nbr_citystate_label, "field 'creditNbrCityStateLabelText'");
    target.creditNbrCityStateLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_method_detail_layout, "field 'deliveryMethodLayout'");
    target.deliveryMethodLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.purchase_terms_layout, "field 'purchaseTermsLayout'");
    target.purchaseTermsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.purchase_terms, "field 'acceptTerms'");
    target.acceptTerms = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.purchase_terms_label, "field 'purchaseTermsLabelText'");
    target.purchaseTermsLabelText = (TextView) view;
    // divider9 is declared as a plain View, so it is stored without a cast and the layout may use
    // any view type for it.
    view = finder.findRequiredView(source, R.id.divider9, "field 'divider9'");
    target.divider9 = view;
    // The description names both the field and the handler, since this one lookup serves both.
    view = finder.findRequiredView(source, R.id.confirm_purchase, "field 'confirmPurchaseButton' and method 'confirmPurchaseTap'");
    target.confirmPurchaseButton = (Button) view;
    // The listener closes over target, so the fragment stays reachable from the button for as long
    // as the button keeps this listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Ignores the clicked view and delegates to the fragment, which validates the terms
          // checkbox before it purchases.
          target.confirmPurchaseTap();
        }
      });
  }

  /**
   * Nulls each field that inject assigns so the fragment stops holding views from the inflated
   * layout. It does not detach the click listener set on the confirm button.
   */
  public static void reset(com.bravatro.mobile.consumer.purchase.CheckoutPaymentFragment target) {
    target.paymentScrollView = null;
    target.confirmationTotalLayout = null;
    target.checkoutLabelText = null;
    target.checkoutStepLabelText = null;
    target.totalTripsLabel = null;
    target.nonRefundableLabel = null;
    target.ticketLabelText = null;
    target.passengerTotalLayout = null;
    target.subtotalLabelText = null;
    target.subtotalTotalText = null;
    target.subtotalDollarIcon = null;
    target.subtotalTotalDecimal = null;
    target.stateTaxLabelText = null;
    target.stateTaxTotalText = null;
    target.stateTaxDollarIcon = null;
    target.stateTaxTotalDecimal = null;
    target.fedTaxLabelText = null;
    target.fedTaxTotalText = null;
    target.fedTaxDollarIcon = null;
    target.fedTaxTotalDecimal = null;
    target.feeTotalLayout = null;
    target.yourTotalLabelText = null;
    target.yourTotalText = null;
    target.yourDollarIcon = null;
    target.yourTotalDecimal = null;
    target.nonRefundableText = null;
    target.passengerListLayout = null;
    target.passengerLabelText = null;
    target.paymentMethodLabelText = null;
    target.creditNbrEndingLabelText = null;
    target.creditNbrAddressLabelText = null;
    target.creditNbrCityStateLabelText = null;
    target.deliveryMethodLayout = null;
    target.purchaseTermsLayout = null;
    target.acceptTerms = null;
    target.purchaseTermsLabelText = null;
    target.divider9 = null;
    target.confirmPurchaseButton = null;
  }
}
