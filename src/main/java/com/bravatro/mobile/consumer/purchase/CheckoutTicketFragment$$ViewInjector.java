/*
 * Binds the checkout ticket delivery layout to a CheckoutTicketFragment. inject looks up each view
 * by resource id in source through the finder, casts it to the field's widget type and stores it
 * on the fragment. It also attaches click listeners to five of those views that forward to
 * fragment methods. reset nulls the same twenty fields afterwards.
 */
package com.bravatro.mobile.consumer.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

public class CheckoutTicketFragment$$ViewInjector {
  /**
   * Lookups run in a fixed order, and the first missing required id stops the method there. The
   * description string names the field, and the handler method where there is one, so the Butter
   * Knife error for a missing id points at the binding that failed.
   */
  public static void inject(ButterKnife.Finder finder, final CheckoutTicketFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkout_label, "field 'checkoutLabelText'");
    target.checkoutLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkout_step, "field 'checkoutStepText'");
    target.checkoutStepText = (TextView) view;
    view = finder.findRequiredView(source, R.id.will_call_label, "field 'willCallLabelText'");
    target.willCallLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.will_call_indictor_layout, "field 'willCallIndicatorLayout'");
    target.willCallIndicatorLayout = (RelativeLayout) view;
    // This id serves both a field and a click handler, so the one lookup is cast for the field and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.will_call_indicator, "field 'willCallIndicator' and method 'willCallTap'");
    target.willCallIndicator = (ImageView) view;
    // The listener calls the target captured when inject ran and ignores the clicked view
    // argument.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.willCallTap();
        }
      });
    // This binding casts the lookup result directly instead of going through the view local; it
    // has the same effect as the two-line form.
    target.willCallOuterLayout = (RelativeLayout) finder.findRequiredView(source, R.id.will_call_outer_layout, "field 'willCallOuterLayout'");
    view = finder.findRequiredView(source, R.id.will_call_inner_layout, "field 'willCallInnerLayout'");
    target.willCallInnerLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.will_call_text, "field 'willCallText'");
    target.willCallText = (TextView) view;
    view = finder.findRequiredView(source, R.id.will_call_terms_label, "field 'willCallTermsText'");
    target.willCallTermsText = (TextView) view;
    // The listener fires after the CheckBox has toggled, so willCallTermsTap reads the box's new
    // checked state when it updates the parameters.
    view = finder.findRequiredView(source, R.id.will_call_terms, "field 'willCallAcceptTerms' and method 'willCallTermsTap'");
    target.willCallAcceptTerms = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.willCallTermsTap();
        }
      });
    target.pickupPasswordEdit = (EditText) finder.findRequiredView(source, R.id.pickup_password, "field 'pickupPasswordEdit'");
    view = finder.findRequiredView(source, R.id.print_ticket_indictor_layout, "field 'printTicketIndicatorLayout'");
    target.printTicketIndicatorLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.print_ticket_indicator, "field 'printTicketIndicator' and method 'printTicketTap'");
    target.printTicketIndicator = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.printTicketTap();
        }
      });
    target.printTicketOuterLayout = (RelativeLayout) finder.findRequiredView(source, R.id.print_ticket_outer_layout, "field 'printTicketOuterLayout'");
    view = finder.findRequiredView(source, R.id.print_ticket_inner_layout, "field 'printTicketInnerLayout'");
    target.printTicketInnerLayout = (RelativeLayout) view;
    // This mirrors the will call checkbox, so printTicketTermsTap also sees the state after the
    // toggle.
    view = finder.findRequiredView(source, R.id.print_ticket_terms, "field 'printTicketAcceptTerms' and method 'printTicketTermsTap'");
    target.printTicketAcceptTerms = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.printTicketTermsTap();
        }
      });
    target.printTicketLabelText = (TextView) finder.findRequiredView(source, R.id.print_ticket_label, "field 'printTicketLabelText'");
    view = finder.findRequiredView(source, R.id.print_ticket_text, "field 'printTicketText'");
    target.printTicketText = (TextView) view;
    view = finder.findRequiredView(source, R.id.print_ticket_terms_label, "field 'printTicketTermsText'");
    target.printTicketTermsText = (TextView) view;
    // A tap forwards to nextTap, which asks to move on to the payment step only when
    // validateEntries passes. This is the same check the continue menu item runs.
    view = finder.findRequiredView(source, R.id.summary_purchase, "field 'summaryPurchaseButton' and method 'nextTap'");
    target.summaryPurchaseButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.nextTap();
        }
      });
  }

  /**
   * Clears every field that inject assigned, in the same order. The listeners attached to the
   * views are not removed here.
   */
  public static void reset(CheckoutTicketFragment target) {
    target.checkoutLabelText = null;
    target.checkoutStepText = null;
    target.willCallLabelText = null;
    target.willCallIndicatorLayout = null;
    target.willCallIndicator = null;
    target.willCallOuterLayout = null;
    target.willCallInnerLayout = null;
    target.willCallText = null;
    target.willCallTermsText = null;
    target.willCallAcceptTerms = null;
    target.pickupPasswordEdit = null;
    target.printTicketIndicatorLayout = null;
    target.printTicketIndicator = null;
    target.printTicketOuterLayout = null;
    target.printTicketInnerLayout = null;
    target.printTicketAcceptTerms = null;
    target.printTicketLabelText = null;
    target.printTicketText = null;
    target.printTicketTermsText = null;
    target.summaryPurchaseButton = null;
  }
}
