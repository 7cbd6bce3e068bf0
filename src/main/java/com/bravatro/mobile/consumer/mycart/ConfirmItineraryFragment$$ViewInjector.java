/*
 * Copies views from an inflated layout into the fields of a ConfirmItineraryFragment and attaches
 * click listeners that forward taps to two of its methods. inject looks up each view by its R.id
 * through the given ButterKnife.Finder, casts it to the field's declared type and stores it on
 * target. reset later sets those same forty fields back to null. Both methods are static and keep
 * no state of their own, so everything they touch lives on the fragment passed in, which calls
 * ButterKnife.inject from onCreateView right after inflating its layout.
 */
package com.bravatro.mobile.consumer.mycart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

public class ConfirmItineraryFragment$$ViewInjector {
  /**
   * source is the object the Finder searches, here the inflated root view. target is final because
   * the two anonymous listeners below capture it and call back into it long after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final ConfirmItineraryFragment target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and its last
    // argument names the field (and, for clickable views, the method) so the failure says what
    // could not be bound. Each cast that follows throws ClassCastException if the id resolves to a
    // view of another type, such as a layout where a TextView is expected.
    view = finder.findRequiredView(source, R.id.schedule_details, "field 'scheduleDetailsText'");
    target.scheduleDetailsText = (TextView) view;
    view = finder.findRequiredView(source, R.id.depart_timeline, "field 'departTimelineText'");
    target.departTimelineText = (TextView) view;
    view = finder.findRequiredView(source, R.id.depart_depart_city, "field 'departDepartCityText'");
    target.departDepartCityText = (TextView) view;
    view = finder.findRequiredView(source, R.id.depart_depart_time, "field 'departDepartTimeText'");
    target.departDepartTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.depart_depart_ampm, "field 'departDepartAmPmText'");
    target.departDepartAmPmText = (TextView) view;
    view = finder.findRequiredView(source, R.id.depart_arrive_city, "field 'departArriveCityText'");
    target.departArriveCityText = (TextView) view;
    view = finder.findRequiredView(source, R.id.depart_arrive_time, "field 'departArriveTimeText'");
    target.departArriveTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.depart_arrive_ampm, "field 'departArriveAmPmText'");
    target.departArriveAmPmText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_timeline, "field 'returnTimelineText'");
    target.returnTimelineText = (TextView) view;
    // Bound as a LinearLayout container, not a TextView. The fragment hides it and
    // returnTimelineText when there is no return schedule, so the id must still exist in the
    // layout even for one-way trips.
    view = finder.findRequiredView(source, R.id.return_layout, "field 'returnLayout'");
    target.returnLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.return_depart_city, "field 'returnDepartCityText'");
    target.returnDepartCityText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_depart_time, "field 'returnDepartTimeText'");
    target.returnDepartTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_depart_ampm, "field 'returnDepartAmPmText'");
    target.returnDepartAmPmText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_arrive_city, "field 'returnArriveCityText'");
    target.returnArriveCityText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_arrive_time, "field 'returnArriveTimeText'");
    target.returnArriveTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_arrive_ampm, "field 'returnArriveAmPmText'");
    target.returnArriveAmPmText = (TextView) view;
    view = finder.findRequiredView(source, R.id.ticket_label, "field 'ticketLabelText'");
    target.ticketLabelText = (TextView) view;
    // passengerTotalLayout, and feeTotalLayout further down, are typed LinearLayout because the
    // fragment adds one inflated row per fare detail or fee to them at runtime.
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
    // No cast is needed because the divider7 field is a plain View; the fragment only changes its
    // visibility.
    view = finder.findRequiredView(source, R.id.divider7, "field 'divider7'");
    target.divider7 = view;
    // The single view local is reused for every lookup, so the listener below must be attached
    // right after this lookup and before view is reassigned. Moving the next lookup above it would
    // wire the click to the wrong view.
    view = finder.findRequiredView(source, R.id.signin_layout, "field 'signInLayout' and method 'signInTap'");
    target.signInLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Runs on every tap of the sign-in layout; the clicked view p0 is ignored, and signInTap
          // hands the event to the fragment's action-button listener.
          target.signInTap();
        }
      });
    view = finder.findRequiredView(source, R.id.signin_faster_label, "field 'signInFasterText'");
    target.signInFasterText = (TextView) view;
    view = finder.findRequiredView(source, R.id.check_out, "field 'checkoutButton' and method 'checkoutTap'");
    target.checkoutButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // checkoutTap leads to moveToCheckout, the same path the fragment's continue menu item
          // takes, so both entry points behave alike.
          target.checkoutTap();
        }
      });
  }

  /**
   * Nulls exactly the forty fields inject assigns, in the same order, so the fragment drops its
   * references to the views; the click listeners stay attached to the views themselves. Any field
   * added to inject needs a matching line here.
   */
  public static void reset(ConfirmItineraryFragment target) {
    target.scheduleDetailsText = null;
    target.departTimelineText = null;
    target.departDepartCityText = null;
    target.departDepartTimeText = null;
    target.departDepartAmPmText = null;
    target.departArriveCityText = null;
    target.departArriveTimeText = null;
    target.departArriveAmPmText = null;
    target.returnTimelineText = null;
    target.returnLayout = null;
    target.returnDepartCityText = null;
    target.returnDepartTimeText = null;
    target.returnDepartAmPmText = null;
    target.returnArriveCityText = null;
    target.returnArriveTimeText = null;
    target.returnArriveAmPmText = null;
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
    target.divider7 = null;
    target.signInLayout = null;
    target.signInFasterText = null;
    target.checkoutButton = null;
  }
}
