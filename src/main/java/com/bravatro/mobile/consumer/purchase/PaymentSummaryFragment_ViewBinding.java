/*
 * Connects the payment summary layout to its fragment, and disconnects it again. The constructor
 * looks up each view by resource id in the given root and assigns it to a fragment field. It also
 * attaches listeners that forward taps on the pay-now button and on the taxes-and-fees label
 * layout to fragment methods. unbind() undoes this: it resets those fragment fields to null and
 * removes both listeners. unbind() can succeed only once per instance, because a second call finds
 * the stored target already null and throws.
 */
package com.bravatro.mobile.consumer.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ClickAction;
import binding.ViewFinder;

/**
 * Implements butterknife's Unbinder, so the owner can hold this object as an Unbinder and call
 * unbind() to release the bound views.
 */
public class PaymentSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); null means the bindings have
   * already been released.
   */
  private PaymentSummaryFragment target;

  /**
   * Kept so that unbind() can remove the listener from this exact view after clearing the
   * fragment's payNowButton field.
   */
  private View payNowView;

  /**
   * This view has no fragment field, so this reference is the only handle unbind() has for
   * clearing its listener.
   */
  private View taxesAndFeesLabelLayoutView;

  /**
   * target is declared final so the anonymous listeners can capture it. They keep calling the
   * fragment through that captured reference even after this.target is cleared, which is why
   * unbind() also detaches them.
   */
  public PaymentSummaryFragment_ViewBinding(final PaymentSummaryFragment target, View source) {
    this.target = target;

    // Scratch variable for the clickable views. Each one is looked up into it, used, and then
    // overwritten by the next lookup.
    View view;
    // Display views are found and typed in one call. The quoted string names the fragment field
    // being filled.
    target.ticketSummaryLabelText = ViewFinder.findRequiredViewAsType(source, R.id.ticket_summary_label, "field 'ticketSummaryLabelText'", TextView.class);
    target.tripTypeText = ViewFinder.findRequiredViewAsType(source, R.id.trip_type, "field 'tripTypeText'", TextView.class);
    target.xAdultText = ViewFinder.findRequiredViewAsType(source, R.id.x_adult_text, "field 'xAdultText'", TextView.class);
    target.xChildText = ViewFinder.findRequiredViewAsType(source, R.id.x_child_text, "field 'xChildText'", TextView.class);
    target.xSeniorText = ViewFinder.findRequiredViewAsType(source, R.id.x_senior_text, "field 'xSeniorText'", TextView.class);
    target.subtotalLabelText = ViewFinder.findRequiredViewAsType(source, R.id.subtotal_label, "field 'subtotalLabelText'", TextView.class);
    target.subtotalTotalText = ViewFinder.findRequiredViewAsType(source, R.id.subtotal_total, "field 'subtotalTotalText'", TextView.class);
    // Each amount row binds four views by id (label, total, dollar icon and decimal). The same
    // grouping repeats for taxes and fees, state tax, federal tax and the bill total.
    target.subtotalDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.subtotal_dollar_icon, "field 'subtotalDollarIcon'", TextView.class);
    target.subtotalTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.subtotal_total_decimal, "field 'subtotalTotalDecimal'", TextView.class);
    target.breakdownLayout = ViewFinder.findRequiredViewAsType(source, R.id.breakdown_layout, "field 'breakdownLayout'", LinearLayout.class);
    target.showHideTaxesAndFeesText = ViewFinder.findRequiredViewAsType(source, R.id.show_hide_taxes_and_fees_label, "field 'showHideTaxesAndFeesText'", TextView.class);
    target.taxesAndFeesLabelText = ViewFinder.findRequiredViewAsType(source, R.id.taxes_and_fees_label, "field 'taxesAndFeesLabelText'", TextView.class);
    target.taxesAndFeesDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.taxes_and_fees_icon, "field 'taxesAndFeesDollarIcon'", TextView.class);
    target.taxesAndFeesTotalText = ViewFinder.findRequiredViewAsType(source, R.id.taxes_and_fees_total, "field 'taxesAndFeesTotalText'", TextView.class);
    target.taxesAndFeesTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.taxes_and_fees_decimal, "field 'taxesAndFeesTotalDecimal'", TextView.class);
    target.stateTaxLabelText = ViewFinder.findRequiredViewAsType(source, R.id.state_tax_label, "field 'stateTaxLabelText'", TextView.class);
    target.stateTaxTotalText = ViewFinder.findRequiredViewAsType(source, R.id.state_tax_total, "field 'stateTaxTotalText'", TextView.class);
    target.stateTaxDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.state_tax_dollar_icon, "field 'stateTaxDollarIcon'", TextView.class);
    target.stateTaxTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.state_tax_total_decimal, "field 'stateTaxTotalDecimal'", TextView.class);
    target.fedTaxLabelText = ViewFinder.findRequiredViewAsType(source, R.id.fed_tax_total_label, "field 'fedTaxLabelText'", TextView.class);
    target.fedTaxTotalText = ViewFinder.findRequiredViewAsType(source, R.id.fed_tax_total, "field 'fedTaxTotalText'", TextView.class);
    target.fedTaxDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.fed_tax_dollar_icon, "field 'fedTaxDollarIcon'", TextView.class);
    target.fedTaxTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.fed_tax_total_decimal, "field 'fedTaxTotalDecimal'", TextView.class);
    target.feeTotalLayout = ViewFinder.findRequiredViewAsType(source, R.id.fees_total_layout, "field 'feeTotalLayout'", LinearLayout.class);
    target.yourTotalLabelText = ViewFinder.findRequiredViewAsType(source, R.id.total_bill_label, "field 'yourTotalLabelText'", TextView.class);
    target.yourTotalText = ViewFinder.findRequiredViewAsType(source, R.id.total_bill_total, "field 'yourTotalText'", TextView.class);
    target.yourDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.total_bill_dollar_icon, "field 'yourDollarIcon'", TextView.class);
    target.yourTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.total_bill_total_decimal, "field 'yourTotalDecimal'", TextView.class);
    target.purchaseTermsLayout = ViewFinder.findRequiredViewAsType(source, R.id.purchase_terms_layout, "field 'purchaseTermsLayout'", LinearLayout.class);
    // The terms checkbox is bound as a CheckBox field with no listener attached here.
    target.acceptTerms = ViewFinder.findRequiredViewAsType(source, R.id.purchase_terms, "field 'acceptTerms'", CheckBox.class);
    target.purchaseTermsLabelText2 = ViewFinder.findRequiredViewAsType(source, R.id.purchase_terms_label2, "field 'purchaseTermsLabelText2'", TextView.class);
    target.errorMessageText = ViewFinder.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
    // Looked up once, so the same view becomes both the payNowButton field and the source of the
    // listener. The description names the field and the handler.
    view = ViewFinder.findRequiredView(source, R.id.pay_now, "field 'payNowButton' and method 'onPayNowClick'");
    target.payNowButton = ViewFinder.castView(view, R.id.pay_now, "field 'payNowButton'", Button.class);
    // Saved so that unbind() can later detach this listener.
    payNowView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        // Forwards the tap to the captured fragment, with no arguments.
        target.onPayNowClick();
      }
    });
    target.departTripLabel = ViewFinder.findRequiredViewAsType(source, R.id.departing_trip_label, "field 'departTripLabel'", TextView.class);
    target.departTimelineText = ViewFinder.findRequiredViewAsType(source, R.id.depart_timeline, "field 'departTimelineText'", TextView.class);
    target.departDepartCityText = ViewFinder.findRequiredViewAsType(source, R.id.depart_depart_city, "field 'departDepartCityText'", TextView.class);
    target.departDepartTimeText = ViewFinder.findRequiredViewAsType(source, R.id.depart_depart_time, "field 'departDepartTimeText'", TextView.class);
    target.departDepartAmPmText = ViewFinder.findRequiredViewAsType(source, R.id.depart_depart_ampm, "field 'departDepartAmPmText'", TextView.class);
    target.departArriveCityText = ViewFinder.findRequiredViewAsType(source, R.id.depart_arrive_city, "field 'departArriveCityText'", TextView.class);
    target.departArriveTimeText = ViewFinder.findRequiredViewAsType(source, R.id.depart_arrive_time, "field 'departArriveTimeText'", TextView.class);
    target.departArriveAmPmText = ViewFinder.findRequiredViewAsType(source, R.id.depart_arrive_ampm, "field 'departArriveAmPmText'", TextView.class);
    target.returnTripLabel = ViewFinder.findRequiredViewAsType(source, R.id.return_trip_label, "field 'returnTripLabel'", TextView.class);
    target.returnTimelineText = ViewFinder.findRequiredViewAsType(source, R.id.return_timeline, "field 'returnTimelineText'", TextView.class);
    target.returnLayout = ViewFinder.findRequiredViewAsType(source, R.id.return_layout, "field 'returnLayout'", LinearLayout.class);
    target.returnDepartCityText = ViewFinder.findRequiredViewAsType(source, R.id.return_depart_city, "field 'returnDepartCityText'", TextView.class);
    target.returnDepartTimeText = ViewFinder.findRequiredViewAsType(source, R.id.return_depart_time, "field 'returnDepartTimeText'", TextView.class);
    target.returnDepartAmPmText = ViewFinder.findRequiredViewAsType(source, R.id.return_depart_ampm, "field 'returnDepartAmPmText'", TextView.class);
    target.returnArriveCityText = ViewFinder.findRequiredViewAsType(source, R.id.return_arrive_city, "field 'returnArriveCityText'", TextView.class);
    target.returnArriveTimeText = ViewFinder.findRequiredViewAsType(source, R.id.return_arrive_time, "field 'returnArriveTimeText'", TextView.class);
    target.returnArriveAmPmText = ViewFinder.findRequiredViewAsType(source, R.id.return_arrive_ampm, "field 'returnArriveAmPmText'", TextView.class);
    // Bound only for its click: no fragment field receives this view, so the description names
    // just the method.
    view = ViewFinder.findRequiredView(source, R.id.taxes_and_fees_label_layout, "method 'showHideFeesAndTaxesTap'");
    taxesAndFeesLabelLayoutView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        // The listener sits on the view with the label-layout id, not on showHideTaxesAndFeesText,
        // so taps anywhere on that view reach this handler.
        target.showHideFeesAndTaxesTap();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before the field is cleared, so the rest of the method can
    // still reach the fragment.
    PaymentSummaryFragment target = this.target;
    // Guards against a second call. After the first unbind, this.target is null, so a repeat call
    // throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind() hits the guard above.
    this.target = null;

    // Each fragment field the constructor assigned is reset to null, in the same order, so the
    // fragment keeps no references to these views after unbinding.
    target.ticketSummaryLabelText = null;
    target.tripTypeText = null;
    target.xAdultText = null;
    target.xChildText = null;
    target.xSeniorText = null;
    target.subtotalLabelText = null;
    target.subtotalTotalText = null;
    target.subtotalDollarIcon = null;
    target.subtotalTotalDecimal = null;
    target.breakdownLayout = null;
    target.showHideTaxesAndFeesText = null;
    target.taxesAndFeesLabelText = null;
    target.taxesAndFeesDollarIcon = null;
    target.taxesAndFeesTotalText = null;
    target.taxesAndFeesTotalDecimal = null;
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
    target.purchaseTermsLayout = null;
    target.acceptTerms = null;
    target.purchaseTermsLabelText2 = null;
    target.errorMessageText = null;
    target.payNowButton = null;
    target.departTripLabel = null;
    target.departTimelineText = null;
    target.departDepartCityText = null;
    target.departDepartTimeText = null;
    target.departDepartAmPmText = null;
    target.departArriveCityText = null;
    target.departArriveTimeText = null;
    target.departArriveAmPmText = null;
    target.returnTripLabel = null;
    target.returnTimelineText = null;
    target.returnLayout = null;
    target.returnDepartCityText = null;
    target.returnDepartTimeText = null;
    target.returnDepartAmPmText = null;
    target.returnArriveCityText = null;
    target.returnArriveTimeText = null;
    target.returnArriveAmPmText = null;

    // The views still hold the anonymous listeners, and those listeners capture the fragment.
    // Removing them stops taps from reaching the fragment once it is unbound.
    payNowView.setOnClickListener(null);
    // Drops the view reference, so this binding keeps no views after unbinding.
    payNowView = null;
    // taxesAndFeesLabelLayoutView had no fragment field, so removing its listener here is its only
    // cleanup.
    taxesAndFeesLabelLayoutView.setOnClickListener(null);
    taxesAndFeesLabelLayoutView = null;
  }
}
