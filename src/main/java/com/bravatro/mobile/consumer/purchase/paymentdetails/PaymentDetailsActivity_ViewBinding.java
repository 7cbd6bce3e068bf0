/*
 * Wires PaymentDetailsActivity's view fields and event handlers to an inflated layout, and later
 * detaches them. The constructor looks up each view in the source hierarchy by resource id and
 * stores it in a field of the target activity. For the ten interactive views, it also attaches
 * listeners that forward clicks and checked-state changes to methods on the target, and keeps its
 * own reference to each such view. unbind may run only once: it clears the activity's view fields,
 * removes every listener the constructor attached, and drops the retained view references.
 */
package com.bravatro.mobile.consumer.purchase.paymentdetails;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.AddressView;
import com.bravatro.mobile.consumer.widgets.CardDetailsView;
import com.bravatro.mobile.consumer.widgets.PhoneNumberEditText;
import com.bravatro.mobile.consumer.widgets.SpinnerDialogTextView;

import binding.ClickAction;
import binding.ViewFinder;

/**
 * A non-null target means the bindings are live; unbind sets it to null, and that is how a second
 * unbind is detected.
 */
public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  private PaymentDetailsActivity target;

  /**
   * Each of these fields keeps a view that received listeners. unbind nulls the activity's fields
   * first, so without these it would have no way back to the views whose listeners still capture
   * the activity.
   */
  private View changeAddressView;
  private View printAtHomeView;
  private View eTicketView;
  private View collectAtStationView;
  private View continueButtonView;
  private View findOutMoreView;
  private View signInView;
  private View cCardView;
  private View cashView;
  private View findARetailerView;

  /**
   * source must be the root of a hierarchy that contains every id used below. Every anonymous
   * listener created here captures the final target parameter, so the listening views keep the
   * activity reachable until unbind detaches them.
   */
  public PaymentDetailsActivity_ViewBinding(final PaymentDetailsActivity target, View source) {
    this.target = target;

    // Each call pairs a resource id with the class the field expects. The view under that id must
    // be of that class, or a subclass, for the assignment to the typed field to hold. The quoted
    // string names the field being bound.
    target.loadingContainer = ViewFinder.findRequiredViewAsType(source, R.id.parent_container, "field 'loadingContainer'", FrameLayout.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.paymentHeaderPassengerDetailsText = ViewFinder.findRequiredViewAsType(source, R.id.payment_header_passenger_details, "field 'paymentHeaderPassengerDetailsText'", TextView.class);
    target.passengerList = ViewFinder.findRequiredViewAsType(source, R.id.passengerList, "field 'passengerList'", LinearLayout.class);
    target.headerPaymentDetailsText = ViewFinder.findRequiredViewAsType(source, R.id.payment_header_payment_details, "field 'headerPaymentDetailsText'", TextView.class);
    target.cardDetailsView = ViewFinder.findRequiredViewAsType(source, R.id.card_details_view, "field 'cardDetailsView'", CardDetailsView.class);
    target.headerAddressText = ViewFinder.findRequiredViewAsType(source, R.id.payment_header_address, "field 'headerAddressText'", TextView.class);
    target.addressWarningText = ViewFinder.findRequiredViewAsType(source, R.id.address_warning, "field 'addressWarningText'", TextView.class);
    target.addressDetailsText = ViewFinder.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetailsText'", TextView.class);
    // view is reused for each view that also gets listeners. It is found as a plain View, cast for
    // the typed activity field, and kept uncast for listener setup and for the retained field.
    View view;
    // The description names both the field and the handler method, so it should be kept in step if
    // either is renamed in the activity.
    view = ViewFinder.findRequiredView(source, R.id.change_address, "field 'changeAddressText' and method 'onChangeAddressClick'");
    target.changeAddressText = ViewFinder.castView(view, R.id.change_address, "field 'changeAddressText'", TextView.class);
    changeAddressView = view;
    // The handler takes no arguments, so onChangeAddressClick cannot tell which view fired; it is
    // bound only to this view.
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onChangeAddressClick();
      }
    });
    // This block binds views that need no listener, so unbind only nulls their fields and keeps no
    // extra reference to them.
    target.addressView = ViewFinder.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", AddressView.class);
    target.paymentHeaderTicketOptionsText = ViewFinder.findRequiredViewAsType(source, R.id.payment_header_ticket_options, "field 'paymentHeaderTicketOptionsText'", TextView.class);
    target.ticketOptionsError = ViewFinder.findRequiredViewAsType(source, R.id.ticket_options_error, "field 'ticketOptionsError'", TextView.class);
    // One variable serves all five radio buttons, but a fresh listener instance is built before
    // each attach, so no two buttons share a listener object.
    CompoundButton.OnCheckedChangeListener listener;
    view = ViewFinder.findRequiredView(source, R.id.print_at_home, "field 'printAtHomeRadioButton', method 'onTicketOptionsCheckedChange', and method 'onPrintAtHomeClick'");
    target.printAtHomeRadioButton = ViewFinder.castView(view, R.id.print_at_home, "field 'printAtHomeRadioButton'", RadioButton.class);
    printAtHomeView = view;
    // isChecked is ignored, so onTicketOptionsCheckedChange runs on both checking and unchecking.
    // When a RadioGroup selection unchecks another button, the handler can run once for each of
    // the two buttons.
    listener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onTicketOptionsCheckedChange();
      }
    };
    ((CompoundButton) view).setOnCheckedChangeListener(listener);
    // On a tap, CompoundButton toggles its checked state before dispatching the click, so
    // onTicketOptionsCheckedChange runs before onPrintAtHomeClick. Tapping an already-checked
    // RadioButton fires only the click handler, because a RadioButton does not uncheck itself.
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onPrintAtHomeClick();
      }
    });
    // Follows the same two-listener pattern as the print-at-home button; the checked handler is
    // shared and the click handler is onETicketClick.
    view = ViewFinder.findRequiredView(source, R.id.e_ticket, "field 'eTicketRadioButton', method 'onTicketOptionsCheckedChange', and method 'onETicketClick'");
    target.eTicketRadioButton = ViewFinder.castView(view, R.id.e_ticket, "field 'eTicketRadioButton'", RadioButton.class);
    eTicketView = view;
    listener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onTicketOptionsCheckedChange();
      }
    };
    ((CompoundButton) view).setOnCheckedChangeListener(listener);
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onETicketClick();
      }
    });
    // These views share the ticket-options area but get no listeners; only the three radio buttons
    // report changes.
    target.eTicketLabelText = ViewFinder.findRequiredViewAsType(source, R.id.e_ticket_label, "field 'eTicketLabelText'", TextView.class);
    target.printAtHomeText = ViewFinder.findRequiredViewAsType(source, R.id.print_ticket_text, "field 'printAtHomeText'", TextView.class);
    target.ticketOptionsRadioGroup = ViewFinder.findRequiredViewAsType(source, R.id.ticket_options_radiogroup, "field 'ticketOptionsRadioGroup'", RadioGroup.class);
    target.eTicketText = ViewFinder.findRequiredViewAsType(source, R.id.e_ticket_text, "field 'eTicketText'", TextView.class);
    // The click handler here is onWillCollectClick, whose name does not follow the field name,
    // while the checked-change handler is the same shared one.
    view = ViewFinder.findRequiredView(source, R.id.collect_at_station, "field 'collectAtStationRadioButton', method 'onTicketOptionsCheckedChange', and method 'onWillCollectClick'");
    target.collectAtStationRadioButton = ViewFinder.castView(view, R.id.collect_at_station, "field 'collectAtStationRadioButton'", RadioButton.class);
    collectAtStationView = view;
    listener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onTicketOptionsCheckedChange();
      }
    };
    ((CompoundButton) view).setOnCheckedChangeListener(listener);
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onWillCollectClick();
      }
    });
    target.collectAtStationLayout = ViewFinder.findRequiredViewAsType(source, R.id.collect_at_station_layout, "field 'collectAtStationLayout'", LinearLayout.class);
    target.printAtHomeLayout = ViewFinder.findRequiredViewAsType(source, R.id.print_at_home_layout, "field 'printAtHomeLayout'", LinearLayout.class);
    target.collectAtStationText = ViewFinder.findRequiredViewAsType(source, R.id.collect_at_station_text, "field 'collectAtStationText'", TextView.class);
    target.collectAtStationRadioText = ViewFinder.findRequiredViewAsType(source, R.id.collect_at_station_radio_text, "field 'collectAtStationRadioText'", TextView.class);
    // The pickup password has two separate bindings: an EditText under pickup_password and a
    // TextInputLayout under etPasswordLayout.
    target.pickupPasswordEdit = ViewFinder.findRequiredViewAsType(source, R.id.pickup_password, "field 'pickupPasswordEdit'", EditText.class);
    target.etPickupPasswordEdit = ViewFinder.findRequiredViewAsType(source, R.id.etPasswordLayout, "field 'etPickupPasswordEdit'", TextInputLayout.class);
    target.confirmEmailText = ViewFinder.findRequiredViewAsType(source, R.id.confirmation_email_label, "field 'confirmEmailText'", TextView.class);
    target.emailError = ViewFinder.findRequiredViewAsType(source, R.id.billable_email_error, "field 'emailError'", TextView.class);
    target.emailEdit = ViewFinder.findRequiredViewAsType(source, R.id.billable_email, "field 'emailEdit'", EditText.class);
    target.phoneError = ViewFinder.findRequiredViewAsType(source, R.id.billable_phone_number_error, "field 'phoneError'", TextView.class);
    // This field is typed as PhoneNumberEditText, so the view under this id must be that widget or
    // a subclass, not a plain EditText.
    target.phoneNumberEdit = ViewFinder.findRequiredViewAsType(source, R.id.billable_phone_number, "field 'phoneNumberEdit'", PhoneNumberEditText.class);
    target.optionEmailCheckbox = ViewFinder.findRequiredViewAsType(source, R.id.optin_email, "field 'optionEmailCheckbox'", CheckBox.class);
    target.errorMessageText = ViewFinder.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
    // The continue_to_checkout view is bound both as the nextButton field and as the trigger for
    // onContinueClick.
    view = ViewFinder.findRequiredView(source, R.id.continue_to_checkout, "field 'nextButton' and method 'onContinueClick'");
    target.nextButton = ViewFinder.castView(view, R.id.continue_to_checkout, "field 'nextButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
    // The three wheelchair texts are display-only bindings with no listeners.
    target.wheelChairSelectError = ViewFinder.findRequiredViewAsType(source, R.id.wheelchair_select_error, "field 'wheelChairSelectError'", TextView.class);
    target.stowedWheelchairNote = ViewFinder.findRequiredViewAsType(source, R.id.stowed_wheelchair_note, "field 'stowedWheelchairNote'", TextView.class);
    target.wheelchairSelectInfotxt = ViewFinder.findRequiredViewAsType(source, R.id.wheelchair_selection_infoNote, "field 'wheelchairSelectInfotxt'", TextView.class);
    // A tap on findOutMoreLink calls onFindOutMoreLinkClick. Its view is retained so unbind can
    // remove that listener.
    view = ViewFinder.findRequiredView(source, R.id.find_out_more_link, "field 'findOutMoreLink' and method 'onFindOutMoreLinkClick'");
    target.findOutMoreLink = ViewFinder.castView(view, R.id.find_out_more_link, "field 'findOutMoreLink'", TextView.class);
    findOutMoreView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onFindOutMoreLinkClick();
      }
    });
    target.passengerNameWarning = ViewFinder.findRequiredViewAsType(source, R.id.passenger_name_warning, "field 'passengerNameWarning'", TextView.class);
    // stateSpinner is bound as SpinnerDialogTextView with no listener attached here, so any
    // selection handling has to be set up elsewhere.
    target.stateSpinner = ViewFinder.findRequiredViewAsType(source, R.id.billable_state, "field 'stateSpinner'", SpinnerDialogTextView.class);
    target.stateOrRegionText = ViewFinder.findRequiredViewAsType(source, R.id.billable_state_region_label, "field 'stateOrRegionText'", TextView.class);
    target.requiredFieldsText = ViewFinder.findRequiredViewAsType(source, R.id.required_fields, "field 'requiredFieldsText'", TextView.class);
    // Taps on the member_signin text call signInTap, so this text view, not the layout bound next,
    // is the one that responds.
    view = ViewFinder.findRequiredView(source, R.id.member_signin, "field 'signInMsgText' and method 'signInTap'");
    target.signInMsgText = ViewFinder.castView(view, R.id.member_signin, "field 'signInMsgText'", TextView.class);
    signInView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.signInTap();
      }
    });
    // The view under id signin_button must be a LinearLayout for this field. It receives no
    // listener, so taps on it outside the member_signin text are not forwarded here.
    target.signInLayout = ViewFinder.findRequiredViewAsType(source, R.id.signin_button, "field 'signInLayout'", LinearLayout.class);
    target.paymentHeaderPaymentOptionsText = ViewFinder.findRequiredViewAsType(source, R.id.payment_header_payment_options, "field 'paymentHeaderPaymentOptionsText'", TextView.class);
    target.paymentHeaderContactDetailsText = ViewFinder.findRequiredViewAsType(source, R.id.payment_header_contact_detail, "field 'paymentHeaderContactDetailsText'", TextView.class);
    target.paymentOptionRadioGroup = ViewFinder.findRequiredViewAsType(source, R.id.payment_options_radiogroup, "field 'paymentOptionRadioGroup'", RadioGroup.class);
    // Payment-option buttons report to onPaymentOptionsCheckedChange rather than the
    // ticket-options handler, so the two groups signal their changes separately.
    view = ViewFinder.findRequiredView(source, R.id.c_card, "field 'cCardRadioButton', method 'onPaymentOptionsCheckedChange', and method 'onCreditCardClick'");
    target.cCardRadioButton = ViewFinder.castView(view, R.id.c_card, "field 'cCardRadioButton'", RadioButton.class);
    cCardView = view;
    listener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPaymentOptionsCheckedChange();
      }
    };
    ((CompoundButton) view).setOnCheckedChangeListener(listener);
    // As with the ticket options, a tap runs onPaymentOptionsCheckedChange first and then
    // onCreditCardClick. A tap on the already-checked button runs only onCreditCardClick.
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onCreditCardClick();
      }
    });
    target.cCardLabelText = ViewFinder.findRequiredViewAsType(source, R.id.c_card_label, "field 'cCardLabelText'", TextView.class);
    // Same pattern as cCard: the shared payment-options checked handler plus a button-specific
    // onCashClick.
    view = ViewFinder.findRequiredView(source, R.id.cash, "field 'cashRadioButton', method 'onPaymentOptionsCheckedChange', and method 'onCashClick'");
    target.cashRadioButton = ViewFinder.castView(view, R.id.cash, "field 'cashRadioButton'", RadioButton.class);
    cashView = view;
    listener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPaymentOptionsCheckedChange();
      }
    };
    ((CompoundButton) view).setOnCheckedChangeListener(listener);
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onCashClick();
      }
    });
    target.cashLabelText = ViewFinder.findRequiredViewAsType(source, R.id.cash_label, "field 'cashLabelText'", TextView.class);
    target.cashText = ViewFinder.findRequiredViewAsType(source, R.id.cash_text, "field 'cashText'", TextView.class);
    // These find-a-retailer views are display-only; only the bt_find_a_retailer button below gets
    // a listener.
    target.layoutFindARetailer = ViewFinder.findRequiredViewAsType(source, R.id.ll_find_a_retailer, "field 'layoutFindARetailer'", LinearLayout.class);
    target.paymentHeaderFindARetailerText = ViewFinder.findRequiredViewAsType(source, R.id.payment_header_find_a_retailer, "field 'paymentHeaderFindARetailerText'", TextView.class);
    target.findARetailerMessageText = ViewFinder.findRequiredViewAsType(source, R.id.find_a_retailer_message, "field 'findARetailerMessageText'", TextView.class);
    // This is the last interactive binding; its view is retained in findARetailerView, completing
    // the ten kept for unbind.
    view = ViewFinder.findRequiredView(source, R.id.bt_find_a_retailer, "field 'btFindARetailer' and method 'onFindARetailerClick'");
    target.btFindARetailer = ViewFinder.castView(view, R.id.bt_find_a_retailer, "field 'btFindARetailer'", Button.class);
    findARetailerView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onFindARetailerClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still reach the activity. A repeat call finds null and throws IllegalStateException before
    // touching anything.
    PaymentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's hold on the layout's views. Activity code that
    // reads these fields after unbind gets null.
    target.loadingContainer = null;
    target.toolbar = null;
    target.paymentHeaderPassengerDetailsText = null;
    target.passengerList = null;
    target.headerPaymentDetailsText = null;
    target.cardDetailsView = null;
    target.headerAddressText = null;
    target.addressWarningText = null;
    target.addressDetailsText = null;
    target.changeAddressText = null;
    target.addressView = null;
    target.paymentHeaderTicketOptionsText = null;
    target.ticketOptionsError = null;
    target.printAtHomeRadioButton = null;
    target.eTicketRadioButton = null;
    target.eTicketLabelText = null;
    target.printAtHomeText = null;
    target.ticketOptionsRadioGroup = null;
    target.eTicketText = null;
    target.collectAtStationRadioButton = null;
    target.collectAtStationLayout = null;
    target.printAtHomeLayout = null;
    target.collectAtStationText = null;
    target.collectAtStationRadioText = null;
    target.pickupPasswordEdit = null;
    target.etPickupPasswordEdit = null;
    target.confirmEmailText = null;
    target.emailError = null;
    target.emailEdit = null;
    target.phoneError = null;
    target.phoneNumberEdit = null;
    target.optionEmailCheckbox = null;
    target.errorMessageText = null;
    target.nextButton = null;
    target.wheelChairSelectError = null;
    target.stowedWheelchairNote = null;
    target.wheelchairSelectInfotxt = null;
    target.findOutMoreLink = null;
    target.passengerNameWarning = null;
    target.stateSpinner = null;
    target.stateOrRegionText = null;
    target.requiredFieldsText = null;
    target.signInMsgText = null;
    target.signInLayout = null;
    target.paymentHeaderPaymentOptionsText = null;
    target.paymentHeaderContactDetailsText = null;
    target.paymentOptionRadioGroup = null;
    target.cCardRadioButton = null;
    target.cCardLabelText = null;
    target.cashRadioButton = null;
    target.cashLabelText = null;
    target.cashText = null;
    target.layoutFindARetailer = null;
    target.paymentHeaderFindARetailerText = null;
    target.findARetailerMessageText = null;
    target.btFindARetailer = null;

    ((CompoundButton) printAtHomeView).setOnCheckedChangeListener(null);
    // Each radio button carries two listeners, so both its checked-change listener and its click
    // listener are removed before its retained reference is dropped.
    printAtHomeView.setOnClickListener(null);
    printAtHomeView = null;
    ((CompoundButton) eTicketView).setOnCheckedChangeListener(null);
    eTicketView.setOnClickListener(null);
    eTicketView = null;
    ((CompoundButton) collectAtStationView).setOnCheckedChangeListener(null);
    collectAtStationView.setOnClickListener(null);
    collectAtStationView = null;
    ((CompoundButton) cCardView).setOnCheckedChangeListener(null);
    cCardView.setOnClickListener(null);
    cCardView = null;
    ((CompoundButton) cashView).setOnCheckedChangeListener(null);
    cashView.setOnClickListener(null);
    cashView = null;
    // The remaining five views had only click listeners, so a single call each detaches them and
    // lets them stop referencing the activity.
    changeAddressView.setOnClickListener(null);
    changeAddressView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    findOutMoreView.setOnClickListener(null);
    findOutMoreView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    findARetailerView.setOnClickListener(null);
    // After this, every field of this object is null, so it holds neither views nor the activity,
    // and a further unbind fails on the target check.
    findARetailerView = null;
  }
}
