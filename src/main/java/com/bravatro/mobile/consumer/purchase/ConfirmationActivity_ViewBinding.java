/*
 * Connects a confirmation screen's layout to its activity. The constructor looks up each view in
 * the given root by resource id and stores it in a field of the target activity. For the clickable
 * views it also attaches a listener that passes the tap to a no-argument handler on that activity.
 * The superclass constructor runs first with the same arguments, so whatever the base binding sets
 * up is in place before this class adds its own fields and listeners. Each view that gets a
 * listener is also kept in a field of this object.
 */
package com.bravatro.mobile.consumer.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.DrawerActivity_ViewBinding;
import com.bravatro.mobile.consumer.R;

import binding.ClickAction;
import binding.ViewFinder;

/**
 * Extends DrawerActivity_ViewBinding, so building one of these also runs that base binding's
 * constructor for the same activity and root view.
 */
public class ConfirmationActivity_ViewBinding extends DrawerActivity_ViewBinding {
  /**
   * The activity whose fields the constructor fills. The click listeners do not read this field;
   * they capture the constructor parameter.
   */
  private ConfirmationActivity target;

  /**
   * Holds the depart-details view once its listener is attached. Each of the ten View fields in
   * this class, this one included, keeps the exact object that received a listener.
   */
  private View departDetailsView;

  private View returnDetailsView;

  private View manageMyTripsView;

  private View closeView;

  private View notificationSettingsView;

  private View printMySlipView;

  private View findARetailerView;

  private View addToCalView;

  private View redirectionCtaView;

  private View returnPromptCloseView;

  /**
   * target is declared final so the anonymous listeners below can capture it; source is the root
   * view searched for every id.
   */
  public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
    // Runs the base binding first, with the same target and source.
    super(target, source);

    this.target = target;

    // Shared scratch variable. Each clickable view is looked up into it, cast into the activity
    // field, saved in this object and given its listener, and the next lookup then overwrites it.
    View view;
    // Display-only views are found and typed in one call. The quoted string names the activity
    // field being filled.
    target.thankYouText = ViewFinder.findRequiredViewAsType(source, R.id.thank_you_pax, "field 'thankYouText'", TextView.class);
    target.confirmLabel = ViewFinder.findRequiredViewAsType(source, R.id.confirmation_nbr_label, "field 'confirmLabel'", TextView.class);
    target.confirmNbr = ViewFinder.findRequiredViewAsType(source, R.id.confirmation_nbr, "field 'confirmNbr'", TextView.class);
    target.emailNoticeText = ViewFinder.findRequiredViewAsType(source, R.id.email_notice, "field 'emailNoticeText'", TextView.class);
    target.yourPaymentDetailsText = ViewFinder.findRequiredViewAsType(source, R.id.your_payment_Details, "field 'yourPaymentDetailsText'", TextView.class);
    target.paxCountText = ViewFinder.findRequiredViewAsType(source, R.id.pax_count, "field 'paxCountText'", TextView.class);
    target.paxNamesText = ViewFinder.findRequiredViewAsType(source, R.id.pax_names, "field 'paxNamesText'", TextView.class);
    target.paymentMethodLabelText = ViewFinder.findRequiredViewAsType(source, R.id.payment_method_label, "field 'paymentMethodLabelText'", TextView.class);
    target.paymentMethodText = ViewFinder.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethodText'", TextView.class);
    target.cardholderNameLabelText = ViewFinder.findRequiredViewAsType(source, R.id.cardholder_name_label, "field 'cardholderNameLabelText'", TextView.class);
    target.cardholderNameText = ViewFinder.findRequiredViewAsType(source, R.id.cardholder_name, "field 'cardholderNameText'", TextView.class);
    target.totalDetailLabelText = ViewFinder.findRequiredViewAsType(source, R.id.total_detail_label, "field 'totalDetailLabelText'", TextView.class);
    target.totalDetailPriceText = ViewFinder.findRequiredViewAsType(source, R.id.total_detail_price, "field 'totalDetailPriceText'", TextView.class);
    target.includingTaxesFeesText = ViewFinder.findRequiredViewAsType(source, R.id.including_taxes_fees_label, "field 'includingTaxesFeesText'", TextView.class);
    target.deliveryMethodLabelText = ViewFinder.findRequiredViewAsType(source, R.id.delivery_method_label, "field 'deliveryMethodLabelText'", TextView.class);
    target.deliveryMethodTitle = ViewFinder.findRequiredViewAsType(source, R.id.delivery_method_title, "field 'deliveryMethodTitle'", TextView.class);
    target.deliveryMethodMessage = ViewFinder.findRequiredViewAsType(source, R.id.delivery_method_message, "field 'deliveryMethodMessage'", TextView.class);
    target.pickupCodeLabel = ViewFinder.findRequiredViewAsType(source, R.id.pickup_password_label, "field 'pickupCodeLabel'", TextView.class);
    target.pickupCodeText = ViewFinder.findRequiredViewAsType(source, R.id.pickup_password_text, "field 'pickupCodeText'", TextView.class);
    target.tripDetailsHeader = ViewFinder.findRequiredViewAsType(source, R.id.trip_header, "field 'tripDetailsHeader'", TextView.class);
    target.departTripLabel = ViewFinder.findRequiredViewAsType(source, R.id.departing_trip_label, "field 'departTripLabel'", TextView.class);
    target.departDate = ViewFinder.findRequiredViewAsType(source, R.id.departing_trip_date, "field 'departDate'", TextView.class);
    target.departLocation = ViewFinder.findRequiredViewAsType(source, R.id.departing_origin_location, "field 'departLocation'", TextView.class);
    target.departTime = ViewFinder.findRequiredViewAsType(source, R.id.departing_origin_time, "field 'departTime'", TextView.class);
    target.endLocation = ViewFinder.findRequiredViewAsType(source, R.id.departing_destination_location, "field 'endLocation'", TextView.class);
    target.endTime = ViewFinder.findRequiredViewAsType(source, R.id.departing_destination_time, "field 'endTime'", TextView.class);
    // For clickable views the lookup and the cast are separate calls, so one found view serves
    // both the Button field and the click listener. The description names both the field and the
    // handler method.
    view = ViewFinder.findRequiredView(source, R.id.depart_view_details, "field 'departViewDetails' and method 'onDepartDetailsClick'");
    // Casts the same object returned by the lookup above, this time to Button for the activity
    // field.
    target.departViewDetails = ViewFinder.castView(view, R.id.depart_view_details, "field 'departViewDetails'", Button.class);
    // Keeps the view that receives the listener, so the binding holds its own reference to it.
    departDetailsView = view;
    // ClickAction is accepted by setOnClickListener, so it is a View.OnClickListener type. This
    // subclass supplies doClick with the handler call.
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        // Calls the handler with no arguments; the clicked view v is not passed on.
        target.onDepartDetailsClick();
      }
    });
    // Bound as a field only. No adapter or layout manager is set on the recycler here.
    target.departDetailsRecycler = ViewFinder.findRequiredViewAsType(source, R.id.depart_details_recycler, "field 'departDetailsRecycler'", RecyclerView.class);
    target.returnTripLabel = ViewFinder.findRequiredViewAsType(source, R.id.return_trip_label, "field 'returnTripLabel'", TextView.class);
    target.returnDate = ViewFinder.findRequiredViewAsType(source, R.id.return_trip_date, "field 'returnDate'", TextView.class);
    // The return leg's origin and destination views go into the fields with a 2 suffix
    // (departLocation2, departTime2, endLocation2, endTime2). These mirror the depart-leg fields
    // bound above.
    target.departLocation2 = ViewFinder.findRequiredViewAsType(source, R.id.return_origin_location, "field 'departLocation2'", TextView.class);
    target.departTime2 = ViewFinder.findRequiredViewAsType(source, R.id.return_origin_time, "field 'departTime2'", TextView.class);
    target.endLocation2 = ViewFinder.findRequiredViewAsType(source, R.id.return_destination_location, "field 'endLocation2'", TextView.class);
    target.endTime2 = ViewFinder.findRequiredViewAsType(source, R.id.return_destination_time, "field 'endTime2'", TextView.class);
    // The return leg repeats the depart leg's pattern: a details button wired to its own handler,
    // followed by its own recycler.
    view = ViewFinder.findRequiredView(source, R.id.return_view_details, "field 'returnViewDetails' and method 'onReturnDetailsClick'");
    target.returnViewDetails = ViewFinder.castView(view, R.id.return_view_details, "field 'returnViewDetails'", Button.class);
    returnDetailsView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onReturnDetailsClick();
      }
    });
    target.returnDetailsRecycler = ViewFinder.findRequiredViewAsType(source, R.id.return_details_recycler, "field 'returnDetailsRecycler'", RecyclerView.class);
    // The return section container is typed as RelativeLayout here, while PaymentSummaryFragment's
    // binding types its returnLayout as LinearLayout. The class passed here has to change along
    // with the activity field's type.
    target.returnLayout = ViewFinder.findRequiredViewAsType(source, R.id.return_layout, "field 'returnLayout'", RelativeLayout.class);
    // The manage-trips button follows the same lookup, cast, save and listen sequence as the
    // details buttons.
    view = ViewFinder.findRequiredView(source, R.id.manage_my_trips, "field 'manageMyTripsButton' and method 'onManageMyTripsClick'");
    target.manageMyTripsButton = ViewFinder.castView(view, R.id.manage_my_trips, "field 'manageMyTripsButton'", Button.class);
    manageMyTripsView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onManageMyTripsClick();
      }
    });
    // The close control is an ImageView rather than a Button, so the cast uses ImageView.class;
    // the listener wiring is unchanged.
    view = ViewFinder.findRequiredView(source, R.id.bt_close, "field 'closeButton' and method 'onCloseButtonClick'");
    target.closeButton = ViewFinder.castView(view, R.id.bt_close, "field 'closeButton'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClick();
      }
    });
    target.notificationPromptMessage = ViewFinder.findRequiredViewAsType(source, R.id.txt_notification_prompt_message, "field 'notificationPromptMessage'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.bt_notification_settings, "field 'notificationSettingsButton' and method 'onNotificationSettingsClick'");
    // The settings control is a TextView. Any view can take a click listener, so it is wired the
    // same way as the buttons.
    target.notificationSettingsButton = ViewFinder.castView(view, R.id.bt_notification_settings, "field 'notificationSettingsButton'", TextView.class);
    notificationSettingsView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onNotificationSettingsClick();
      }
    });
    // The prompt container and its message are bound as fields only; only the settings control
    // above gets a listener.
    target.notificationPromptLayout = ViewFinder.findRequiredViewAsType(source, R.id.layout_notification_prompt, "field 'notificationPromptLayout'", LinearLayout.class);
    // Binds the cash-booking views: a thank-you block, an instructions block with three numbered
    // title and description groups, and the print-slip and find-a-retailer buttons. All of them
    // are bound every time, together with the payment views above.
    target.layoutThankYouCash = ViewFinder.findRequiredViewAsType(source, R.id.layout_thank_you_cash, "field 'layoutThankYouCash'", LinearLayout.class);
    target.txtThankYouCash1 = ViewFinder.findRequiredViewAsType(source, R.id.txt_thank_you_pax_cash1, "field 'txtThankYouCash1'", TextView.class);
    target.txtThankYouCash2 = ViewFinder.findRequiredViewAsType(source, R.id.txt_thank_you_pax_cash2, "field 'txtThankYouCash2'", TextView.class);
    target.layoutCashBookingInstructions = ViewFinder.findRequiredViewAsType(source, R.id.layout_cash_booking_instructions, "field 'layoutCashBookingInstructions'", LinearLayout.class);
    target.txtCashBookingInstructionsTitle = ViewFinder.findRequiredViewAsType(source, R.id.cash_booking_instructions_title, "field 'txtCashBookingInstructionsTitle'", TextView.class);
    target.txtCashBookingInstructions1Title = ViewFinder.findRequiredViewAsType(source, R.id.cash_booking_instructions_1_title, "field 'txtCashBookingInstructions1Title'", TextView.class);
    target.txtCashBookingInstructions1Desc1 = ViewFinder.findRequiredViewAsType(source, R.id.cash_booking_instructions_1_desc1, "field 'txtCashBookingInstructions1Desc1'", TextView.class);
    target.txtCashBookingInstructions1Desc2 = ViewFinder.findRequiredViewAsType(source, R.id.cash_booking_instructions_1_desc2, "field 'txtCashBookingInstructions1Desc2'", TextView.class);
    target.txtCashBookingInstructions2Title = ViewFinder.findRequiredViewAsType(source, R.id.cash_booking_instructions_2_title, "field 'txtCashBookingInstructions2Title'", TextView.class);
    target.txtCashBookingInstructions2Desc = ViewFinder.findRequiredViewAsType(source, R.id.cash_booking_instructions_2_desc, "field 'txtCashBookingInstructions2Desc'", TextView.class);
    target.txtCashBookingInstructions3Title = ViewFinder.findRequiredViewAsType(source, R.id.cash_booking_instructions_3_title, "field 'txtCashBookingInstructions3Title'", TextView.class);
    target.txtCashBookingInstructions3Desc = ViewFinder.findRequiredViewAsType(source, R.id.cash_booking_instructions_3_desc, "field 'txtCashBookingInstructions3Desc'", TextView.class);
    // The first of two cash-booking buttons, each forwarding to its own handler.
    view = ViewFinder.findRequiredView(source, R.id.bt_print_my_slip, "field 'btPrintMySlip' and method 'onPrintMySlipClick'");
    target.btPrintMySlip = ViewFinder.castView(view, R.id.bt_print_my_slip, "field 'btPrintMySlip'", Button.class);
    printMySlipView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onPrintMySlipClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.bt_find_a_retailer, "field 'btFindARetailer' and method 'onFindARetailerClick'");
    target.btFindARetailer = ViewFinder.castView(view, R.id.bt_find_a_retailer, "field 'btFindARetailer'", Button.class);
    findARetailerView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onFindARetailerClick();
      }
    });
    // The divider is bound as a plain View, with no cast and no listener.
    target.dividerBookingInstructions = ViewFinder.findRequiredView(source, R.id.divider_booking_instuctions, "field 'dividerBookingInstructions'");
    // A TextView that acts as a button: it fills the addToCalLabel field and is also the source of
    // onAddToCalClick taps.
    view = ViewFinder.findRequiredView(source, R.id.add_to_cal_label, "field 'addToCalLabel' and method 'onAddToCalClick'");
    target.addToCalLabel = ViewFinder.castView(view, R.id.add_to_cal_label, "field 'addToCalLabel'", TextView.class);
    addToCalView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onAddToCalClick();
      }
    });
    // Return-trip prompt: a container, its message text, a call-to-action Button and a close
    // ImageView. The two clickable ones each forward to their own handler.
    target.returnTripRedirectionLayout = ViewFinder.findRequiredViewAsType(source, R.id.layout_return_trip_redirection, "field 'returnTripRedirectionLayout'", LinearLayout.class);
    target.txtReturnTripPromptMessage = ViewFinder.findRequiredViewAsType(source, R.id.txt_return_trip_prompt_message, "field 'txtReturnTripPromptMessage'", TextView.class);
    // The call-to-action view is cast to Button and its taps go to onRedirectionCtaClick.
    view = ViewFinder.findRequiredView(source, R.id.bt_redirection_cta, "field 'btReturnTripRedirectionCTA' and method 'onRedirectionCtaClick'");
    target.btReturnTripRedirectionCTA = ViewFinder.castView(view, R.id.bt_redirection_cta, "field 'btReturnTripRedirectionCTA'", Button.class);
    redirectionCtaView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onRedirectionCtaClick();
      }
    });
    // The last binding in the constructor. Once it is done, every activity field named above has
    // been assigned and all ten listeners are attached.
    view = ViewFinder.findRequiredView(source, R.id.bt_return_prompt_close, "field 'btReturnPromptClose' and method 'onReturnTripPromptCloseClick'");
    target.btReturnPromptClose = ViewFinder.castView(view, R.id.bt_return_prompt_close, "field 'btReturnPromptClose'", ImageView.class);
    returnPromptCloseView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onReturnTripPromptCloseClick();
      }
    });
  }
}
