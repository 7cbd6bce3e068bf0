/*
 * Connects a ConfirmItineraryFragment's widget fields to the views of an inflated layout, wires
 * five tap handlers, and later undoes both. The constructor finds each widget under the source
 * view by resource id, casts it to the type of the fragment field it fills, and assigns it. Five
 * of these views also get a ClickAction that forwards the tap to a fragment method. Those five raw
 * views are also kept in this object's own fields, because unbind needs them to detach the
 * listeners. unbind clears every assigned fragment field and listener, and a second call on the
 * same instance throws IllegalStateException.
 */
package com.bravatro.mobile.consumer.mycart.confirmitinerary;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ClickAction;
import binding.ViewFinder;

/**
 * Implements Butterknife's Unbinder, so the owner can hold it as an Unbinder and call unbind when
 * the fragment's views should be released.
 */
public class ConfirmItineraryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind sets it to null and also uses it as the
     * "already cleared" flag.
     */
    private ConfirmItineraryFragment target;

    /**
     * Raw references to the five views that receive click listeners. The fragment fields for these
     * views are nulled during unbind, so these copies are the only way left to reach the views and
     * remove their listeners.
     */
    private View memberSigninView;
    private View changeDepartureView;
    private View changeReturnView;
    private View taxesAndFeesLabelView;
    private View checkOutView;

    /**
     * target is final so the anonymous ClickAction instances below can capture it. Each listener
     * therefore keeps a reference to the fragment until unbind removes it from its view.
     */
    public ConfirmItineraryFragment_ViewBinding(final ConfirmItineraryFragment target, View source) {
        this.target = target;

        // Scratch variable that is reused for each clickable view, which needs both a typed field
        // assignment and a raw reference for its listener.
        View view;
        // Clickable views take two steps: find the view, then cast it for the field. Single-step
        // lookups hand back only the typed result, but here the same View must also be stored and
        // given a listener.
        view = ViewFinder.findRequiredView(source, R.id.member_signin, "field 'signInMsgText' and method 'signInTap'");
        target.signInMsgText = ViewFinder.castView(view, R.id.member_signin, "field 'signInMsgText'", TextView.class);
        memberSigninView = view;
        // Taps on the sign-in message view call signInTap on the fragment. The v argument is
        // ignored; the handler always receives the fragment captured at bind time.
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.signInTap();
            }
        });
        // Views without handlers are found and typed in one call and stored only on the fragment.
        // Nothing else here keeps them, so unbind only has to null the fragment field.
        target.departTripLabel = ViewFinder.findRequiredViewAsType(source, R.id.departing_trip_label, "field 'departTripLabel'", TextView.class);
        target.departTimelineText = ViewFinder.findRequiredViewAsType(source, R.id.depart_timeline, "field 'departTimelineText'", TextView.class);
        target.departDepartCityText = ViewFinder.findRequiredViewAsType(source, R.id.depart_depart_city, "field 'departDepartCityText'", TextView.class);
        target.departDepartTimeText = ViewFinder.findRequiredViewAsType(source, R.id.depart_depart_time, "field 'departDepartTimeText'", TextView.class);
        target.departDepartAmPmText = ViewFinder.findRequiredViewAsType(source, R.id.depart_depart_ampm, "field 'departDepartAmPmText'", TextView.class);
        target.departArriveCityText = ViewFinder.findRequiredViewAsType(source, R.id.depart_arrive_city, "field 'departArriveCityText'", TextView.class);
        target.departArriveTimeText = ViewFinder.findRequiredViewAsType(source, R.id.depart_arrive_time, "field 'departArriveTimeText'", TextView.class);
        target.departArriveAmPmText = ViewFinder.findRequiredViewAsType(source, R.id.depart_arrive_ampm, "field 'departArriveAmPmText'", TextView.class);
        // Same two-step pattern as the sign-in view; taps on the departure change button call
        // changeRouteOrTimeDepartureTap.
        view = ViewFinder.findRequiredView(source, R.id.change_route_or_time_departure, "field 'changeRouteOrTimeDeparture' and method 'changeRouteOrTimeDepartureTap'");
        target.changeRouteOrTimeDeparture = ViewFinder.castView(view, R.id.change_route_or_time_departure, "field 'changeRouteOrTimeDeparture'", Button.class);
        changeDepartureView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.changeRouteOrTimeDepartureTap();
            }
        });
        // Return-trip widgets are bound the same way as the departure ones. Binding does not
        // depend on whether the itinerary has a return leg, so every one of these ids must be
        // present in the layout.
        target.returnTripLabel = ViewFinder.findRequiredViewAsType(source, R.id.return_trip_label, "field 'returnTripLabel'", TextView.class);
        target.returnTimelineText = ViewFinder.findRequiredViewAsType(source, R.id.return_timeline, "field 'returnTimelineText'", TextView.class);
        // returnLayout is the only LinearLayout in the return group; the other return fields are
        // TextViews.
        target.returnLayout = ViewFinder.findRequiredViewAsType(source, R.id.return_layout, "field 'returnLayout'", LinearLayout.class);
        target.returnDepartCityText = ViewFinder.findRequiredViewAsType(source, R.id.return_depart_city, "field 'returnDepartCityText'", TextView.class);
        target.returnDepartTimeText = ViewFinder.findRequiredViewAsType(source, R.id.return_depart_time, "field 'returnDepartTimeText'", TextView.class);
        target.returnDepartAmPmText = ViewFinder.findRequiredViewAsType(source, R.id.return_depart_ampm, "field 'returnDepartAmPmText'", TextView.class);
        target.returnArriveCityText = ViewFinder.findRequiredViewAsType(source, R.id.return_arrive_city, "field 'returnArriveCityText'", TextView.class);
        target.returnArriveTimeText = ViewFinder.findRequiredViewAsType(source, R.id.return_arrive_time, "field 'returnArriveTimeText'", TextView.class);
        target.returnArriveAmPmText = ViewFinder.findRequiredViewAsType(source, R.id.return_arrive_ampm, "field 'returnArriveAmPmText'", TextView.class);
        // Taps on the return change button call changeRouteOrTimeReturnTap, mirroring the
        // departure button above.
        view = ViewFinder.findRequiredView(source, R.id.change_route_or_time_return, "field 'changeRouteOrTimeReturn' and method 'changeRouteOrTimeReturnTap'");
        target.changeRouteOrTimeReturn = ViewFinder.castView(view, R.id.change_route_or_time_return, "field 'changeRouteOrTimeReturn'", Button.class);
        changeReturnView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.changeRouteOrTimeReturnTap();
            }
        });
        // Trip type and the adult, child and senior counters have no handlers; the fragment fills
        // them itself.
        target.tripTypeText = ViewFinder.findRequiredViewAsType(source, R.id.trip_type, "field 'tripTypeText'", TextView.class);
        target.xAdultText = ViewFinder.findRequiredViewAsType(source, R.id.x_adult_text, "field 'xAdultText'", TextView.class);
        target.xChildText = ViewFinder.findRequiredViewAsType(source, R.id.x_child_text, "field 'xChildText'", TextView.class);
        target.xSeniorText = ViewFinder.findRequiredViewAsType(source, R.id.x_senior_text, "field 'xSeniorText'", TextView.class);
        target.refundableDisclaimerText = ViewFinder.findRequiredViewAsType(source, R.id.refundable_disclaimer, "field 'refundableDisclaimerText'", TextView.class);
        target.breakdownLayout = ViewFinder.findRequiredViewAsType(source, R.id.breakdown_layout, "field 'breakdownLayout'", LinearLayout.class);
        // The listener sits on the taxes-and-fees label layout, so a tap anywhere in that row
        // calls showHideFeesAndTaxesTap. The fragment field taxesAndFeesText holds that layout as
        // a LinearLayout, not a TextView.
        view = ViewFinder.findRequiredView(source, R.id.taxes_and_fees_label_layout, "field 'taxesAndFeesText' and method 'showHideFeesAndTaxesTap'");
        target.taxesAndFeesText = ViewFinder.castView(view, R.id.taxes_and_fees_label_layout, "field 'taxesAndFeesText'", LinearLayout.class);
        taxesAndFeesLabelView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.showHideFeesAndTaxesTap();
            }
        });
        // Each money line below is split across four TextViews: label, dollar icon, whole part and
        // decimal part. All four must exist for each of the subtotal, state tax, federal tax and
        // total rows.
        target.showHideTaxesAndFeesText = ViewFinder.findRequiredViewAsType(source, R.id.show_hide_taxes_and_fees_label, "field 'showHideTaxesAndFeesText'", TextView.class);
        target.taxesAndFeesLabelText = ViewFinder.findRequiredViewAsType(source, R.id.taxes_and_fees_label, "field 'taxesAndFeesLabelText'", TextView.class);
        target.taxesAndFeesDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.taxes_and_fees_icon, "field 'taxesAndFeesDollarIcon'", TextView.class);
        target.taxesAndFeesTotalText = ViewFinder.findRequiredViewAsType(source, R.id.taxes_and_fees_total, "field 'taxesAndFeesTotalText'", TextView.class);
        target.taxesAndFeesTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.taxes_and_fees_decimal, "field 'taxesAndFeesTotalDecimal'", TextView.class);
        target.subtotalLabelText = ViewFinder.findRequiredViewAsType(source, R.id.subtotal_label, "field 'subtotalLabelText'", TextView.class);
        target.subtotalTotalText = ViewFinder.findRequiredViewAsType(source, R.id.subtotal_total, "field 'subtotalTotalText'", TextView.class);
        target.subtotalDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.subtotal_dollar_icon, "field 'subtotalDollarIcon'", TextView.class);
        target.subtotalTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.subtotal_total_decimal, "field 'subtotalTotalDecimal'", TextView.class);
        target.stateTaxLabelText = ViewFinder.findRequiredViewAsType(source, R.id.state_tax_label, "field 'stateTaxLabelText'", TextView.class);
        target.stateTaxTotalText = ViewFinder.findRequiredViewAsType(source, R.id.state_tax_total, "field 'stateTaxTotalText'", TextView.class);
        target.stateTaxDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.state_tax_dollar_icon, "field 'stateTaxDollarIcon'", TextView.class);
        target.stateTaxTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.state_tax_total_decimal, "field 'stateTaxTotalDecimal'", TextView.class);
        target.fedTaxLabelText = ViewFinder.findRequiredViewAsType(source, R.id.fed_tax_total_label, "field 'fedTaxLabelText'", TextView.class);
        target.fedTaxTotalText = ViewFinder.findRequiredViewAsType(source, R.id.fed_tax_total, "field 'fedTaxTotalText'", TextView.class);
        target.fedTaxDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.fed_tax_dollar_icon, "field 'fedTaxDollarIcon'", TextView.class);
        target.fedTaxTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.fed_tax_total_decimal, "field 'fedTaxTotalDecimal'", TextView.class);
        // feeTotalLayout is a separate container from breakdownLayout and from the clickable
        // taxes-and-fees row above.
        target.feeTotalLayout = ViewFinder.findRequiredViewAsType(source, R.id.fees_total_layout, "field 'feeTotalLayout'", LinearLayout.class);
        target.yourTotalLabelText = ViewFinder.findRequiredViewAsType(source, R.id.total_bill_label, "field 'yourTotalLabelText'", TextView.class);
        target.yourTotalText = ViewFinder.findRequiredViewAsType(source, R.id.total_bill_total, "field 'yourTotalText'", TextView.class);
        target.yourDollarIcon = ViewFinder.findRequiredViewAsType(source, R.id.total_bill_dollar_icon, "field 'yourDollarIcon'", TextView.class);
        target.yourTotalDecimal = ViewFinder.findRequiredViewAsType(source, R.id.total_bill_total_decimal, "field 'yourTotalDecimal'", TextView.class);
        // signInLayout is bound from signin_button but gets no listener here. Sign-in taps are
        // handled only through the member_signin view bound first.
        target.signInLayout = ViewFinder.findRequiredViewAsType(source, R.id.signin_button, "field 'signInLayout'", LinearLayout.class);
        target.yourTripSummaryLabel = ViewFinder.findRequiredViewAsType(source, R.id.your_trip_summary, "field 'yourTripSummaryLabel'", TextView.class);
        // Taps on the checkout button call checkoutTap. This is the last of the five handlers
        // stored for removal in unbind.
        view = ViewFinder.findRequiredView(source, R.id.check_out, "field 'checkoutButton' and method 'checkoutTap'");
        target.checkoutButton = ViewFinder.castView(view, R.id.check_out, "field 'checkoutButton'", Button.class);
        checkOutView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.checkoutTap();
            }
        });
        // The three promotional banner views are bound without handlers.
        target.llPromotionalBanner = ViewFinder.findRequiredViewAsType(source, R.id.ll_promotional_banner, "field 'llPromotionalBanner'", LinearLayout.class);
        target.txtPromotionalHeader = ViewFinder.findRequiredViewAsType(source, R.id.txt_promotional_header, "field 'txtPromotionalHeader'", TextView.class);
        target.txtPromotionalMessage = ViewFinder.findRequiredViewAsType(source, R.id.txt_promotional_message, "field 'txtPromotionalMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local first, so this.target can be cleared immediately while
        // the fragment fields are still reachable.
        ConfirmItineraryFragment target = this.target;
        // Guards against a double unbind: after the first call this.target is null, so any later
        // call fails here before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The instance is marked cleared before any field is touched, so even if a later step
        // throws, the binding counts as used.
        this.target = null;

        // After these assignments every bound fragment field is null. Fragment code that reads
        // them after unbind will get a NullPointerException, not a detached view.
        target.signInMsgText = null;
        target.departTripLabel = null;
        target.departTimelineText = null;
        target.departDepartCityText = null;
        target.departDepartTimeText = null;
        target.departDepartAmPmText = null;
        target.departArriveCityText = null;
        target.departArriveTimeText = null;
        target.departArriveAmPmText = null;
        target.changeRouteOrTimeDeparture = null;
        target.returnTripLabel = null;
        target.returnTimelineText = null;
        target.returnLayout = null;
        target.returnDepartCityText = null;
        target.returnDepartTimeText = null;
        target.returnDepartAmPmText = null;
        target.returnArriveCityText = null;
        target.returnArriveTimeText = null;
        target.returnArriveAmPmText = null;
        target.changeRouteOrTimeReturn = null;
        target.tripTypeText = null;
        target.xAdultText = null;
        target.xChildText = null;
        target.xSeniorText = null;
        target.refundableDisclaimerText = null;
        target.breakdownLayout = null;
        target.taxesAndFeesText = null;
        target.showHideTaxesAndFeesText = null;
        target.taxesAndFeesLabelText = null;
        target.taxesAndFeesDollarIcon = null;
        target.taxesAndFeesTotalText = null;
        target.taxesAndFeesTotalDecimal = null;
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
        target.signInLayout = null;
        target.yourTripSummaryLabel = null;
        target.checkoutButton = null;
        target.llPromotionalBanner = null;
        target.txtPromotionalHeader = null;
        target.txtPromotionalMessage = null;

        // Removing each listener drops the anonymous ClickAction, and with it the captured
        // fragment, from the view. The local copy is then nulled so this object no longer
        // references the view either.
        memberSigninView.setOnClickListener(null);
        memberSigninView = null;
        changeDepartureView.setOnClickListener(null);
        changeDepartureView = null;
        changeReturnView.setOnClickListener(null);
        changeReturnView = null;
        taxesAndFeesLabelView.setOnClickListener(null);
        taxesAndFeesLabelView = null;
        // The checkout view is the last of the five; after this, neither the fragment nor any view
        // reachable from here holds a reference back through this binding.
        checkOutView.setOnClickListener(null);
        checkOutView = null;
    }
}
