/*
 * Wires a BookATripFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id inside the source view. It stores the view, cast
 * to the needed widget type, in a field of the fragment. For tappable views it also installs a
 * click listener that calls a matching handler method on the fragment. Every view that gets a
 * listener is kept in a private field here, so that unbind can detach those listeners after
 * clearing the fragment's fields. The constructor must run before the fragment reads those fields,
 * and unbind may run only once per instance.
 */
package com.bravatro.mobile.consumer.bookatrip.bookatrip;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.SpinnerDialogTextView;

import binding.ClickAction;
import binding.ViewFinder;

public class BookATripFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private BookATripFragment target;

    /**
     * These are the views that received click listeners, kept as plain View so unbind can remove
     * each listener. Views that are only stored in fragment fields are not kept here.
     */
    private View signInButtonView;
    private View signInMsgTextView;
    private View originView;
    private View destinationView;
    private View findFaresView;
    private View departureDayTextView;
    private View returnDayTextView;
    private View removeRoundTripTextView;
    private View addReturnTripButtonView;
    private View passengersButtonView;

    /**
     * source is the root view to search. The fragment's fields are assigned directly, so they must
     * be accessible from this package rather than private.
     */
    public BookATripFragment_ViewBinding(final BookATripFragment target, View source) {
        this.target = target;

        // One local is reused for every view that both fills a field and takes a listener. The
        // view is looked up untyped, cast for the fragment field, and then kept as a plain View
        // for unbind.
        View view;
        view = ViewFinder.findRequiredView(source, R.id.signin_button, "field 'signInButton' and method 'memberSigninTap'");
        target.signInButton = ViewFinder.castView(view, R.id.signin_button, "field 'signInButton'", LinearLayout.class);
        signInButtonView = view;
        // The listener captures the final target parameter, not this.target. Nulling this.target
        // in unbind therefore does not stop it from forwarding taps; only removing the listener in
        // unbind ends the forwarding.
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.memberSigninTap();
            }
        });
        // Both the sign-in layout and this message text forward taps, but to different handlers:
        // memberSigninTap for the layout and memberSigninButtonTap for the text.
        view = ViewFinder.findRequiredView(source, R.id.member_signin, "field 'signInMsgText' and method 'memberSigninButtonTap'");
        target.signInMsgText = ViewFinder.castView(view, R.id.member_signin, "field 'signInMsgText'", TextView.class);
        signInMsgTextView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.memberSigninButtonTap();
            }
        });
        // Origin and destination follow the same find, cast, store and listen sequence. Each
        // forwards its taps to its own handler on the fragment.
        view = ViewFinder.findRequiredView(source, R.id.origin, "field 'origin' and method 'originTap'");
        target.origin = ViewFinder.castView(view, R.id.origin, "field 'origin'", TextView.class);
        originView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.originTap();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.destination, "field 'destination' and method 'destinationTap'");
        target.destination = ViewFinder.castView(view, R.id.destination, "field 'destination'", TextView.class);
        destinationView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.destinationTap();
            }
        });
        // findFares is cast to Button. A layout whose find_fares view is not a Button fails at
        // this cast, inside the constructor.
        view = ViewFinder.findRequiredView(source, R.id.find_fares, "field 'findFares' and method 'findFaresTap'");
        target.findFares = ViewFinder.castView(view, R.id.find_fares, "field 'findFares'", Button.class);
        findFaresView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.findFaresTap();
            }
        });
        // The departure and return date texts are the tap targets for choosing dates. They forward
        // to departureDateTap and returnDateTap.
        view = ViewFinder.findRequiredView(source, R.id.departure_date_text, "field 'departureDayText' and method 'departureDateTap'");
        target.departureDayText = ViewFinder.castView(view, R.id.departure_date_text, "field 'departureDayText'", TextView.class);
        departureDayTextView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.departureDateTap();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.return_date_text, "field 'returnDayText' and method 'returnDateTap'");
        target.returnDayText = ViewFinder.castView(view, R.id.return_date_text, "field 'returnDayText'", TextView.class);
        returnDayTextView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.returnDateTap();
            }
        });
        // From here through the error and promotional views, views are only stored as typed
        // fields. No click listener is installed on any of them by this binding.
        target.discountTypeSpinner = ViewFinder.findRequiredViewAsType(source, R.id.discount_type, "field 'discountTypeSpinner'", SpinnerDialogTextView.class);
        target.discountCardLayout = ViewFinder.findRequiredViewAsType(source, R.id.discount_card_layout, "field 'discountCardLayout'", LinearLayout.class);
        target.promoCodeEditText = ViewFinder.findRequiredViewAsType(source, R.id.promo_code, "field 'promoCodeEditText'", EditText.class);
        target.claimRewardsSpinner = ViewFinder.findRequiredViewAsType(source, R.id.claim_rewards, "field 'claimRewardsSpinner'", SpinnerDialogTextView.class);
        target.numPassengersTotal = ViewFinder.findRequiredViewAsType(source, R.id.passengers_num_total, "field 'numPassengersTotal'", TextView.class);
        target.numWheelchairPassengersTotal = ViewFinder.findRequiredViewAsType(source, R.id.wheelchair_passengers_num_total, "field 'numWheelchairPassengersTotal'", TextView.class);
        // Removing and adding the return trip use two separate views, each with its own handler.
        // addReturnTripButton is cast to TextView, so code using that field can rely only on
        // TextView methods.
        view = ViewFinder.findRequiredView(source, R.id.remove_round_trip, "field 'removeRoundTripText' and method 'removeRoundTripTap'");
        target.removeRoundTripText = ViewFinder.castView(view, R.id.remove_round_trip, "field 'removeRoundTripText'", TextView.class);
        removeRoundTripTextView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.removeRoundTripTap();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.add_return_trip, "field 'addReturnTripButton' and method 'addReturnTripTap'");
        target.addReturnTripButton = ViewFinder.castView(view, R.id.add_return_trip, "field 'addReturnTripButton'", TextView.class);
        addReturnTripButtonView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.addReturnTripTap();
            }
        });
        // returnDateButton is stored as a plain View with no type cast. The date taps go through
        // return_date_text, which was bound above.
        target.returnDateButton = ViewFinder.findRequiredView(source, R.id.return_date_layout, "field 'returnDateButton'");
        target.topErrorText = ViewFinder.findRequiredViewAsType(source, R.id.top_error, "field 'topErrorText'", TextView.class);
        target.originErrorText = ViewFinder.findRequiredViewAsType(source, R.id.origin_error, "field 'originErrorText'", TextView.class);
        target.destinationErrorText = ViewFinder.findRequiredViewAsType(source, R.id.destination_error, "field 'destinationErrorText'", TextView.class);
        target.datesErrorText = ViewFinder.findRequiredViewAsType(source, R.id.dates_error, "field 'datesErrorText'", TextView.class);
        target.claimRewardsErrorText = ViewFinder.findRequiredViewAsType(source, R.id.claim_rewards_error, "field 'claimRewardsErrorText'", TextView.class);
        target.discountErrorText = ViewFinder.findRequiredViewAsType(source, R.id.discount_error, "field 'discountErrorText'", TextView.class);
        target.bottomErrorText = ViewFinder.findRequiredViewAsType(source, R.id.bottom_error, "field 'bottomErrorText'", TextView.class);
        // switchChargeGtoFee is the only Switch in this binding. Its state changes are not
        // observed here.
        target.switchChargeGtoFee = ViewFinder.findRequiredViewAsType(source, R.id.switch_charge_gto_fee, "field 'switchChargeGtoFee'", Switch.class);
        target.llPromotionalBanner = ViewFinder.findRequiredViewAsType(source, R.id.ll_promotional_banner, "field 'llPromotionalBanner'", LinearLayout.class);
        target.txtPromotionalHeader = ViewFinder.findRequiredViewAsType(source, R.id.txt_promotional_header, "field 'txtPromotionalHeader'", TextView.class);
        target.txtPromotionalMessage = ViewFinder.findRequiredViewAsType(source, R.id.txt_promotional_message, "field 'txtPromotionalMessage'", TextView.class);
        // The passengers button gets a listener but no fragment field. passengersButtonView is the
        // only reference to it, and unbind uses that reference.
        view = ViewFinder.findRequiredView(source, R.id.passengers_button, "method 'editPassengersTap'");
        passengersButtonView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.editPassengersTap();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before the field is nulled, so the fragment can still be
        // cleared below. A second call finds null and throws IllegalStateException.
        BookATripFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every fragment field that the constructor assigned, so the fragment holds no
        // references to these views once unbind returns.
        target.signInButton = null;
        target.signInMsgText = null;
        target.origin = null;
        target.destination = null;
        target.findFares = null;
        target.departureDayText = null;
        target.returnDayText = null;
        target.discountTypeSpinner = null;
        target.discountCardLayout = null;
        target.promoCodeEditText = null;
        target.claimRewardsSpinner = null;
        target.numPassengersTotal = null;
        target.numWheelchairPassengersTotal = null;
        target.removeRoundTripText = null;
        target.addReturnTripButton = null;
        target.returnDateButton = null;
        target.topErrorText = null;
        target.originErrorText = null;
        target.destinationErrorText = null;
        target.datesErrorText = null;
        target.claimRewardsErrorText = null;
        target.discountErrorText = null;
        target.bottomErrorText = null;
        target.switchChargeGtoFee = null;
        target.llPromotionalBanner = null;
        target.txtPromotionalHeader = null;
        target.txtPromotionalMessage = null;

        // Removing each of the ten listeners set in the constructor also drops the fragment
        // reference it captured. Each view field is then nulled.
        signInButtonView.setOnClickListener(null);
        signInButtonView = null;
        signInMsgTextView.setOnClickListener(null);
        signInMsgTextView = null;
        originView.setOnClickListener(null);
        originView = null;
        destinationView.setOnClickListener(null);
        destinationView = null;
        findFaresView.setOnClickListener(null);
        findFaresView = null;
        departureDayTextView.setOnClickListener(null);
        departureDayTextView = null;
        returnDayTextView.setOnClickListener(null);
        returnDayTextView = null;
        removeRoundTripTextView.setOnClickListener(null);
        removeRoundTripTextView = null;
        addReturnTripButtonView.setOnClickListener(null);
        addReturnTripButtonView = null;
        passengersButtonView.setOnClickListener(null);
        passengersButtonView = null;
    }
}
