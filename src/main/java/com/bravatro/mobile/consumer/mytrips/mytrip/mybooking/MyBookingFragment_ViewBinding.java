/*
 * Connects MyBookingFragment's annotated fields to the views of an inflated layout and routes four
 * views' clicks to the fragment's handler methods. The constructor looks up each view by id in the
 * source view and casts it to the field's type. For clickable views it also keeps its own
 * reference and installs a ClickAction that calls the matching fragment method. unbind undoes
 * this: it nulls every field the constructor set on the fragment, then removes the four listeners.
 * A binding is one-shot, because unbind clears its target and refuses a second call.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.mybooking;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.expandablelayout.ExpandableLayout;

import binding.ClickAction;
import binding.ViewFinder;

/**
 * One instance per bound fragment view; it holds the fragment reference until unbind.
 */
public class MyBookingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that it was already
   * called.
   */
  private MyBookingFragment target;

  /**
   * The clickable views are kept apart from the fragment's fields because unbind nulls those
   * fields first. It still needs these references to remove the click listeners.
   */
  private View viewFareTypeExpandButton;

  private View viewSeeDetails;

  private View viewPrintMySlip;

  private View viewFindARetailer;

  /**
   * source must be the already-inflated root containing every id looked up below. Each lookup
   * passes the id with a description that names the field, and for click targets also the method,
   * which ViewFinder receives alongside the id.
   */
  public MyBookingFragment_ViewBinding(final MyBookingFragment target, View source) {
    this.target = target;

    View view;
    target.confirmationLabel = ViewFinder.findViewAsType(source, R.id.confirmation_nbr_label, "field 'confirmationLabel'", TextView.class);
    target.confirmationNumberText = ViewFinder.findViewAsType(source, R.id.confirmation_nbr, "field 'confirmationNumberText'", TextView.class);
    target.fareTypeLabel = ViewFinder.findViewAsType(source, R.id.fare_type_label, "field 'fareTypeLabel'", TextView.class);
    target.fareType = ViewFinder.findViewAsType(source, R.id.fare_type, "field 'fareType'", TextView.class);
    target.deliveryMethodLbl = ViewFinder.findViewAsType(source, R.id.delivery_method_label, "field 'deliveryMethodLbl'", TextView.class);
    target.deliveryMethodTitle = ViewFinder.findViewAsType(source, R.id.delivery_method_title, "field 'deliveryMethodTitle'", TextView.class);
    target.deliveryMethodMessage = ViewFinder.findViewAsType(source, R.id.delivery_method_message, "field 'deliveryMethodMessage'", TextView.class);
    target.pickupCodeLabel = ViewFinder.findViewAsType(source, R.id.pickup_password_lbl, "field 'pickupCodeLabel'", TextView.class);
    target.pickupCodeText = ViewFinder.findViewAsType(source, R.id.pickup_password_text, "field 'pickupCodeText'", TextView.class);
    // The separator's field is a plain View, so it is found without a type cast.
    target.deliveryMethodSeparator = ViewFinder.findView(source, R.id.delivery_method_separator, "field 'deliveryMethodSeparator'");
    target.totalLabel = ViewFinder.findViewAsType(source, R.id.total_lbl, "field 'totalLabel'", TextView.class);
    target.totalTripDec = ViewFinder.findViewAsType(source, R.id.total_trip_dec, "field 'totalTripDec'", TextView.class);
    target.totalTripInt = ViewFinder.findViewAsType(source, R.id.total_trip_int, "field 'totalTripInt'", TextView.class);
    target.totalTripDol = ViewFinder.findViewAsType(source, R.id.total_trip_dol, "field 'totalTripDol'", TextView.class);
    target.passengerLbl = ViewFinder.findViewAsType(source, R.id.passenger_lbl, "field 'passengerLbl'", TextView.class);
    target.passengerNameLayout = ViewFinder.findViewAsType(source, R.id.passenger_name_layout, "field 'passengerNameLayout'", LinearLayout.class);
    target.fareLayout = ViewFinder.findViewAsType(source, R.id.fare_type_layout, "field 'fareLayout'", LinearLayout.class);
    target.fareTypeExpandableLayout = ViewFinder.findViewAsType(source, R.id.fare_type_expandable_layout, "field 'fareTypeExpandableLayout'", ExpandableLayout.class);
    // The expand button is both a field and a click source. It is looked up once as a plain View,
    // cast for the field, and the same reference is kept here for listener removal.
    view = ViewFinder.findView(source, R.id.faretype_expand_button, "field 'fareTypeButton' and method 'fareTypeExpandCollapse'");
    target.fareTypeButton = ViewFinder.castView(view, R.id.faretype_expand_button, "field 'fareTypeButton'", ImageView.class);
    viewFareTypeExpandButton = view;
    // The listener captures the constructor's final target parameter, not this.target, so it would
    // keep calling the fragment even after unbind nulls the field. That is why unbind must clear
    // these listeners.
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.fareTypeExpandCollapse();
      }
    });
    target.fareBagFee = ViewFinder.findViewAsType(source, R.id.fare_bag_fee, "field 'fareBagFee'", TextView.class);
    target.fareTypeRefund = ViewFinder.findViewAsType(source, R.id.fare_refund, "field 'fareTypeRefund'", TextView.class);
    target.fareDateChangeFee = ViewFinder.findViewAsType(source, R.id.fare_date_change_fee, "field 'fareDateChangeFee'", TextView.class);
    target.fareBoarding = ViewFinder.findViewAsType(source, R.id.fare_boarding, "field 'fareBoarding'", TextView.class);
    target.fareFeeExchange = ViewFinder.findViewAsType(source, R.id.fare_fee_exchange, "field 'fareFeeExchange'", TextView.class);
    target.modifyTripLinearLayout = ViewFinder.findViewAsType(source, R.id.ll_modify_trip, "field 'modifyTripLinearLayout'", LinearLayout.class);
    target.txtModifyTripLabel = ViewFinder.findViewAsType(source, R.id.txt_modify_trip_lbl, "field 'txtModifyTripLabel'", TextView.class);
    target.txtModifyTripMessage = ViewFinder.findViewAsType(source, R.id.txt_modify_trip_message, "field 'txtModifyTripMessage'", TextView.class);
    // The See details view follows the same pattern: it is cast to TextView for its field, and its
    // clicks go to seeDetails.
    view = ViewFinder.findView(source, R.id.txt_see_details, "field 'txtSeeDetails' and method 'seeDetails'");
    target.txtSeeDetails = ViewFinder.castView(view, R.id.txt_see_details, "field 'txtSeeDetails'", TextView.class);
    viewSeeDetails = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.seeDetails();
      }
    });
    target.rebookedtrip_subtotal_rowone = ViewFinder.findViewAsType(source, R.id.rebookedtrip_subtotal_rowone, "field 'rebookedtrip_subtotal_rowone'", LinearLayout.class);
    target.rebookedtrip_subtotal_rowtwo = ViewFinder.findViewAsType(source, R.id.rebookedtrip_subtotal_rowtwo, "field 'rebookedtrip_subtotal_rowtwo'", LinearLayout.class);
    target.sub_total_lbl = ViewFinder.findViewAsType(source, R.id.sub_total_lbl, "field 'sub_total_lbl'", TextView.class);
    target.sub_total_trip_int = ViewFinder.findViewAsType(source, R.id.sub_total_trip_int, "field 'sub_total_trip_int'", TextView.class);
    target.amount_applied_lbl = ViewFinder.findViewAsType(source, R.id.amount_applied_lbl, "field 'amount_applied_lbl'", TextView.class);
    target.amount_applied_trip_int = ViewFinder.findViewAsType(source, R.id.amount_applied_trip_int, "field 'amount_applied_trip_int'", TextView.class);
    target.amount_applied_dec = ViewFinder.findViewAsType(source, R.id.amount_applied_dec, "field 'amount_applied_dec'", TextView.class);
    target.sub_total_trip_dec = ViewFinder.findViewAsType(source, R.id.sub_total_trip_dec, "field 'sub_total_trip_dec'", TextView.class);
    target.totalAmountLoadingBar = ViewFinder.findViewAsType(source, R.id.total_amount_loading_bar, "field 'totalAmountLoadingBar'", FrameLayout.class);
    target.layoutCashBookingInstructions = ViewFinder.findViewAsType(source, R.id.layout_cash_booking_instructions, "field 'layoutCashBookingInstructions'", LinearLayout.class);
    target.txtCashBookingInstructionsTitle = ViewFinder.findViewAsType(source, R.id.cash_booking_instructions_title, "field 'txtCashBookingInstructionsTitle'", TextView.class);
    target.txtCashBookingInstructions1Title = ViewFinder.findViewAsType(source, R.id.cash_booking_instructions_1_title, "field 'txtCashBookingInstructions1Title'", TextView.class);
    target.txtCashBookingInstructions1Desc1 = ViewFinder.findViewAsType(source, R.id.cash_booking_instructions_1_desc1, "field 'txtCashBookingInstructions1Desc1'", TextView.class);
    target.txtCashBookingInstructions1Desc2 = ViewFinder.findViewAsType(source, R.id.cash_booking_instructions_1_desc2, "field 'txtCashBookingInstructions1Desc2'", TextView.class);
    target.txtCashBookingInstructions2Title = ViewFinder.findViewAsType(source, R.id.cash_booking_instructions_2_title, "field 'txtCashBookingInstructions2Title'", TextView.class);
    target.txtCashBookingInstructions2Desc = ViewFinder.findViewAsType(source, R.id.cash_booking_instructions_2_desc, "field 'txtCashBookingInstructions2Desc'", TextView.class);
    target.txtCashBookingInstructions3Title = ViewFinder.findViewAsType(source, R.id.cash_booking_instructions_3_title, "field 'txtCashBookingInstructions3Title'", TextView.class);
    target.txtCashBookingInstructions3Desc = ViewFinder.findViewAsType(source, R.id.cash_booking_instructions_3_desc, "field 'txtCashBookingInstructions3Desc'", TextView.class);
    // The print-payslip button is cast for its field, its clicks go to onPrintMySlipClick, and its
    // view is kept in viewPrintMySlip for unbind.
    view = ViewFinder.findView(source, R.id.bt_print_my_slip, "field 'btPrintMySlip' and method 'onPrintMySlipClick'");
    target.btPrintMySlip = ViewFinder.castView(view, R.id.bt_print_my_slip, "field 'btPrintMySlip'", Button.class);
    viewPrintMySlip = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onPrintMySlipClick();
      }
    });
    // The retailer button follows the same steps, with its clicks going to onFindARetailerClick.
    view = ViewFinder.findView(source, R.id.bt_find_a_retailer, "field 'btFindARetailer' and method 'onFindARetailerClick'");
    target.btFindARetailer = ViewFinder.castView(view, R.id.bt_find_a_retailer, "field 'btFindARetailer'", Button.class);
    viewFindARetailer = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onFindARetailerClick();
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so the assignments below still reach the
   * fragment. A second call finds target null and throws IllegalStateException instead of running
   * into the already-nulled view references.
   */
  @Override
  public void unbind() {
    MyBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the fragment no longer refers to the old view
    // hierarchy.
    target.confirmationLabel = null;
    target.confirmationNumberText = null;
    target.fareTypeLabel = null;
    target.fareType = null;
    target.deliveryMethodLbl = null;
    target.deliveryMethodTitle = null;
    target.deliveryMethodMessage = null;
    target.pickupCodeLabel = null;
    target.pickupCodeText = null;
    target.deliveryMethodSeparator = null;
    target.totalLabel = null;
    target.totalTripDec = null;
    target.totalTripInt = null;
    target.totalTripDol = null;
    target.passengerLbl = null;
    target.passengerNameLayout = null;
    target.fareLayout = null;
    target.fareTypeExpandableLayout = null;
    target.fareTypeButton = null;
    target.fareBagFee = null;
    target.fareTypeRefund = null;
    target.fareDateChangeFee = null;
    target.fareBoarding = null;
    target.fareFeeExchange = null;
    target.modifyTripLinearLayout = null;
    target.txtModifyTripLabel = null;
    target.txtModifyTripMessage = null;
    target.txtSeeDetails = null;
    target.rebookedtrip_subtotal_rowone = null;
    target.rebookedtrip_subtotal_rowtwo = null;
    target.sub_total_lbl = null;
    target.sub_total_trip_int = null;
    target.amount_applied_lbl = null;
    target.amount_applied_trip_int = null;
    target.amount_applied_dec = null;
    target.sub_total_trip_dec = null;
    target.totalAmountLoadingBar = null;
    target.layoutCashBookingInstructions = null;
    target.txtCashBookingInstructionsTitle = null;
    target.txtCashBookingInstructions1Title = null;
    target.txtCashBookingInstructions1Desc1 = null;
    target.txtCashBookingInstructions1Desc2 = null;
    target.txtCashBookingInstructions2Title = null;
    target.txtCashBookingInstructions2Desc = null;
    target.txtCashBookingInstructions3Title = null;
    target.txtCashBookingInstructions3Desc = null;
    target.btPrintMySlip = null;
    target.btFindARetailer = null;

    // Listeners are removed after the fields because these views are held here, not on the
    // fragment. Clearing them stops the old views from calling the fragment captured by each
    // ClickAction.
    viewFareTypeExpandButton.setOnClickListener(null);
    viewFareTypeExpandButton = null;
    viewSeeDetails.setOnClickListener(null);
    viewSeeDetails = null;
    viewPrintMySlip.setOnClickListener(null);
    viewPrintMySlip = null;
    viewFindARetailer.setOnClickListener(null);
    viewFindARetailer = null;
  }
}
