/*
 * Binds the schedule screen's views to ScheduleFragment fields and routes their click and
 * selection events to its handler methods; ButterKnife.inject(this, scheduleLayout) in the
 * fragment's onCreateView leads here. inject looks up each id in source through the finder, casts
 * the view to the field's type and stores it, then, where a handler is named, attaches a listener
 * that forwards to that fragment method. reset nulls the same fields and leaves the listeners on
 * the views. Any fragment code that reads these fields must run after inject, since they stay null
 * until then.
 */
package com.bravatro.mobile.consumer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.widgets.NoDefaultSpinner;

// Generated code from Butter Knife. Do not modify!
public class ScheduleFragment$$ViewInjector {
  /**
   * Each findRequiredView call raises an error naming the quoted field and method when source
   * holds no view with that id, so every id listed here must exist in the inflated layout. A view
   * of a different class than the field makes the cast throw ClassCastException, so the layout and
   * the field types have to agree.
   */
  public static void inject(ButterKnife.Finder finder, final ScheduleFragment target, Object source) {
    // One local is reused for every lookup; each listener captures the final target rather than
    // view, so reassigning view does not change what a listener calls.
    View view;
    // The sign-in text is both stored in a field and made tappable, unlike the plain labels bound
    // further down.
    view = finder.findRequiredView(source, R.id.member_signin, "field 'signInMsgText' and method 'memberSigninTap'");
    target.signInMsgText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // Click listeners ignore the clicked view p0 and call the handler on target with no
        // arguments.
        @Override public void onClick(
          View p0
        ) {
          target.memberSigninTap();
        }
      });
    // Bindings that name only a field attach no listener; the fragment changes these views' text,
    // fonts and visibility itself.
    view = finder.findRequiredView(source, R.id.depart_return, "field 'departReturnText'");
    target.departReturnText = (TextView) view;
    view = finder.findRequiredView(source, R.id.one_way_btn, "field 'oneWayButton' and method 'oneWayTap'");
    target.oneWayButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.oneWayTap();
        }
      });
    view = finder.findRequiredView(source, R.id.round_trip_btn, "field 'roundTripButton' and method 'roundTripTap'");
    target.roundTripButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.roundTripTap();
        }
      });
    view = finder.findRequiredView(source, R.id.book_trip, "field 'bookTripText'");
    target.bookTripText = (TextView) view;
    view = finder.findRequiredView(source, R.id.origin, "field 'originText' and method 'originTap'");
    target.originText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.originTap();
        }
      });
    view = finder.findRequiredView(source, R.id.destination, "field 'destinationText' and method 'destinationTap'");
    target.destinationText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.destinationTap();
        }
      });
    view = finder.findRequiredView(source, R.id.find_fares, "field 'findFares' and method 'findFaresTap'");
    target.findFares = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.findFaresTap();
        }
      });
    view = finder.findRequiredView(source, R.id.lock_icon, "field 'lockIcon'");
    target.lockIcon = (TextView) view;
    view = finder.findRequiredView(source, R.id.departure_text, "field 'departureText'");
    target.departureText = (TextView) view;
    view = finder.findRequiredView(source, R.id.departure_month_text, "field 'departureMonthYearText'");
    target.departureMonthYearText = (TextView) view;
    view = finder.findRequiredView(source, R.id.departure_date_text, "field 'departureDayText'");
    target.departureDayText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_text, "field 'returnText'");
    target.returnText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_month_text, "field 'returnMonthYearText'");
    target.returnMonthYearText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_date_text, "field 'returnDayText'");
    target.returnDayText = (TextView) view;
    // The time spinners are cast to NoDefaultSpinner, so the layout must use that widget class for
    // these ids; plain Spinner would fail the cast.
    view = finder.findRequiredView(source, R.id.departure_time, "field 'departureTimeSpinner'");
    target.departureTimeSpinner = (NoDefaultSpinner) view;
    view = finder.findRequiredView(source, R.id.return_time, "field 'returnTimeSpinner'");
    target.returnTimeSpinner = (NoDefaultSpinner) view;
    view = finder.findRequiredView(source, R.id.passenger_label, "field 'passengerText'");
    target.passengerText = (TextView) view;
    view = finder.findRequiredView(source, R.id.adult_text, "field 'adultText'");
    target.adultText = (TextView) view;
    view = finder.findRequiredView(source, R.id.default_zero, "field 'defaultZeroText'");
    target.defaultZeroText = (TextView) view;
    view = finder.findRequiredView(source, R.id.passenger_add, "field 'nbrPassengersText'");
    target.nbrPassengersText = (TextView) view;
    // Bound as RelativeLayout because the fragment removes and re-adds these containers' children
    // at runtime to swap between an add control and a counter.
    view = finder.findRequiredView(source, R.id.senior_plus_layout, "field 'seniorLayout'");
    target.seniorLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.senior_plus_icon, "field 'seniorPlusButton' and method 'addSeniorTap'");
    target.seniorPlusButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.addSeniorTap();
        }
      });
    view = finder.findRequiredView(source, R.id.senior_label, "field 'seniorLabelText'");
    target.seniorLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.child_plus_layout, "field 'childLayout'");
    target.childLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.child_plus_icon, "field 'childPlusButton' and method 'addChildTap'");
    target.childPlusButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.addChildTap();
        }
      });
    view = finder.findRequiredView(source, R.id.child_label, "field 'childLabelText'");
    target.childLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_options_label, "field 'moreOptionsLabel'");
    target.moreOptionsLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.special_need_label, "field 'specialNeedLabel' and method 'specialNeedsLabelTap'");
    target.specialNeedLabel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.specialNeedsLabelTap();
        }
      });
    // The discount and rewards spinners use an item-selected listener instead of a click listener,
    // cast to AdapterView so it applies to the spinner class.
    view = finder.findRequiredView(source, R.id.discount_type, "field 'discountTypeSpinner' and method 'discoutTypeSelected'");
    target.discountTypeSpinner = (NoDefaultSpinner) view;
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new android.widget.AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          android.widget.AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the selected position p2 is passed on; the row view and row id are dropped, and
          // the fragment maps the position to a discount code itself.
          target.discoutTypeSelected(p2);
        }
        // Clearing the selection calls nothing, so the fragment keeps whatever discount type it
        // last stored.
        @Override public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.discount_card_layout, "field 'discountCardLayout'");
    target.discountCardLayout = (RelativeLayout) view;
    // The promo code field gets no listener here; the fragment attaches its own text watcher in
    // onCreateView after inject returns.
    view = finder.findRequiredView(source, R.id.promo_code, "field 'promoCodeEditText'");
    target.promoCodeEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.promo_code_layout, "field 'promoCodeLayout'");
    target.promoCodeLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.claim_rewards, "field 'claimRewardsSpinner' and method 'claimRewards'");
    target.claimRewardsSpinner = (NoDefaultSpinner) view;
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new android.widget.AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          android.widget.AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // claimRewards also receives the raw spinner position, which the fragment shifts down by
          // one to skip its leading "no reward" entry.
          target.claimRewards(p2);
        }
        @Override public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.claim_rewards_layout, "field 'claimRewardsLayout'");
    target.claimRewardsLayout = (RelativeLayout) view;
    // From here on each binding attaches a handler only; no field keeps the view, so reset has
    // nothing to clear for these five.
    view = finder.findRequiredView(source, R.id.adult_plus_icon, "method 'addAdultTap'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.addAdultTap();
        }
      });
    view = finder.findRequiredView(source, R.id.departure_date_layout, "method 'departureDateTap'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.departureDateTap();
        }
      });
    view = finder.findRequiredView(source, R.id.return_date_layout, "method 'returnDateTap'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.returnDateTap();
        }
      });
    view = finder.findRequiredView(source, R.id.special_need_icon, "method 'specialNeedsIconTap'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.specialNeedsIconTap();
        }
      });
    view = finder.findRequiredView(source, R.id.adult_minus_icon, "method 'subtractAdultTap'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.subtractAdultTap();
        }
      });
  }

  /**
   * Nulls the 35 fields that inject assigned, one for one, so the fragment stops holding those
   * view objects. The views keep their listeners, which still point at target, and inject has to
   * run again before any handler reads the fields.
   */
  public static void reset(ScheduleFragment target) {
    target.signInMsgText = null;
    target.departReturnText = null;
    target.oneWayButton = null;
    target.roundTripButton = null;
    target.bookTripText = null;
    target.originText = null;
    target.destinationText = null;
    target.findFares = null;
    target.lockIcon = null;
    target.departureText = null;
    target.departureMonthYearText = null;
    target.departureDayText = null;
    target.returnText = null;
    target.returnMonthYearText = null;
    target.returnDayText = null;
    target.departureTimeSpinner = null;
    target.returnTimeSpinner = null;
    target.passengerText = null;
    target.adultText = null;
    target.defaultZeroText = null;
    target.nbrPassengersText = null;
    target.seniorLayout = null;
    target.seniorPlusButton = null;
    target.seniorLabelText = null;
    target.childLayout = null;
    target.childPlusButton = null;
    target.childLabelText = null;
    target.moreOptionsLabel = null;
    target.specialNeedLabel = null;
    target.discountTypeSpinner = null;
    target.discountCardLayout = null;
    target.promoCodeEditText = null;
    target.promoCodeLayout = null;
    target.claimRewardsSpinner = null;
    target.claimRewardsLayout = null;
  }
}
