/*
 * Renders one booking's details as the passive view of a presenter: confirmation number, fare
 * rules, delivery method and pickup code, passenger names, totals and subtotals, and cash-payment
 * instructions. onCreateView binds the layout's views, runs dependency injection, reads the Ticket
 * from the fragment arguments and styles the labels. Only then does it attach itself to the
 * presenter, hand it the ticket and start it. From there the presenter drives the screen through
 * the MyBookingView setters, which fill text or toggle whole sections. Click handlers open the
 * fare rules panel, the trip-modification screen, the payslip page and the retailer finder, and
 * onDestroyView detaches and drops the presenter.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.mybooking;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.mytrips.mytrip.ModifyTripDetailActivity;
import com.bravatro.mobile.consumer.widgets.expandablelayout.ExpandableLayout;

import java.util.ArrayList;

import fare.FareInfo;
import booking.MyBookingPresenter;
import booking.MyBookingView;
import colors.ColorResolver;
import navigation.Navigator;
import location.Passenger;
import pricing.PriceBreakdown;
import tickets.Ticket;
import ui.MoneyFormatter;
import ui.SpannableTextHelper;
import ui.StringUtils;

public class MyBookingFragment extends BaseFragment implements MyBookingView {

    @BindView(R.id.fare_type_layout) LinearLayout fareLayout;
    @BindView(R.id.confirmation_nbr_label) TextView confirmationLabel;
    @BindView(R.id.confirmation_nbr) TextView confirmationNumberText;
    @BindView(R.id.fare_type_label) TextView fareTypeLabel;
    @BindView(R.id.fare_type) TextView fareType;
    @BindView(R.id.delivery_method_label) TextView deliveryMethodLbl;
    @BindView(R.id.delivery_method_title) TextView deliveryMethodTitle;
    @BindView(R.id.delivery_method_message) TextView deliveryMethodMessage;
    @BindView(R.id.pickup_password_lbl) TextView pickupCodeLabel;
    @BindView(R.id.pickup_password_text) TextView pickupCodeText;
    @BindView(R.id.delivery_method_separator) View deliveryMethodSeparator;
    @BindView(R.id.total_lbl) TextView totalLabel;
    @BindView(R.id.total_trip_dec) TextView totalTripDec;
    @BindView(R.id.total_trip_int) TextView totalTripInt;
    @BindView(R.id.total_trip_dol) TextView totalTripDol;
    @BindView(R.id.passenger_lbl) TextView passengerLbl;
    @BindView(R.id.passenger_name_layout) LinearLayout passengerNameLayout;
    @BindView(R.id.fare_type_expandable_layout) ExpandableLayout fareTypeExpandableLayout;
    @BindView(R.id.faretype_expand_button) ImageView fareTypeButton;
    @BindView(R.id.fare_bag_fee) TextView fareBagFee;
    @BindView(R.id.fare_refund) TextView fareTypeRefund;
    @BindView(R.id.fare_date_change_fee) TextView fareDateChangeFee;
    @BindView(R.id.fare_boarding) TextView fareBoarding;
    @BindView(R.id.fare_fee_exchange) TextView fareFeeExchange;
    @BindView(R.id.ll_modify_trip) LinearLayout modifyTripLinearLayout;
    @BindView(R.id.txt_modify_trip_lbl) TextView txtModifyTripLabel;
    @BindView(R.id.txt_modify_trip_message) TextView txtModifyTripMessage;
    @BindView(R.id.txt_see_details) TextView txtSeeDetails;
    @BindView(R.id.rebookedtrip_subtotal_rowone) LinearLayout rebookedtrip_subtotal_rowone;
    @BindView(R.id.rebookedtrip_subtotal_rowtwo) LinearLayout rebookedtrip_subtotal_rowtwo;
    @BindView(R.id.sub_total_lbl) TextView sub_total_lbl;
    @BindView(R.id.sub_total_trip_int) TextView sub_total_trip_int;
    @BindView(R.id.amount_applied_lbl) TextView amount_applied_lbl;
    @BindView(R.id.amount_applied_trip_int) TextView amount_applied_trip_int;
    @BindView(R.id.amount_applied_dec) TextView amount_applied_dec;
    @BindView(R.id.sub_total_trip_dec) TextView sub_total_trip_dec;
    @BindView(R.id.total_amount_loading_bar) FrameLayout totalAmountLoadingBar;


    @BindView(R.id.layout_cash_booking_instructions)
    LinearLayout layoutCashBookingInstructions;

    @BindView(R.id.cash_booking_instructions_title)
    TextView txtCashBookingInstructionsTitle;

    @BindView(R.id.cash_booking_instructions_1_title)
    TextView txtCashBookingInstructions1Title;

    @BindView(R.id.cash_booking_instructions_1_desc1)
    TextView txtCashBookingInstructions1Desc1;

    @BindView(R.id.cash_booking_instructions_1_desc2)
    TextView txtCashBookingInstructions1Desc2;

    @BindView(R.id.cash_booking_instructions_2_title)
    TextView txtCashBookingInstructions2Title;

    @BindView(R.id.cash_booking_instructions_2_desc)
    TextView txtCashBookingInstructions2Desc;

    @BindView(R.id.cash_booking_instructions_3_title)
    TextView txtCashBookingInstructions3Title;

    @BindView(R.id.cash_booking_instructions_3_desc)
    TextView txtCashBookingInstructions3Desc;

    @BindView(R.id.bt_print_my_slip)
    Button btPrintMySlip;

    @BindView(R.id.bt_find_a_retailer)
    Button btFindARetailer;

    /**
     * Nothing in this class assigns it. onCreateView first uses it right after
     * getComponent().inject(this), and onDestroyView sets it to null, so no code here may call it
     * after onDestroyView.
     */
    MyBookingPresenter presenter;

    /**
     * Deserialized from the "key_ticket" argument in onCreateView and handed to the presenter
     * there. onPrintMySlipClick reads its payslip URL.
     */
    private Ticket ticket;



    /**
     * Builds the modify-trip message by formatting the support number into the string resource,
     * then has SpannableTextHelper make that number a clickable span in the blue_link color.
     * Tapping it starts an ACTION_DIAL intent with a tel: URI, which opens the dialer prefilled
     * but does not place the call. Any exception from startActivity, such as no app handling the
     * intent, is printed and swallowed, so the tap then does nothing.
     */
    private void setupModifyTripMessage() {
        final String str = getString(R.string.support_number);
        String txt = String.format(getString(R.string.modify_your_trip_message), str);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + str)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // This overrides the default drawing without calling super, so the underline is
                // switched off and this span does not apply the default link color itself.
                ds.setUnderlineText(false);
            }
        };

        SpannableTextHelper.setClickableText(getContext(), txtModifyTripMessage, txt, str, false,
                ColorResolver.getColor(getContext(), R.color.blue_link), false, clickableSpan);
    }

    /**
     * Passes the four section labels to the base class's markAsHeading. It is called from
     * onCreateView after binding, so the labels are already non-null.
     */
    private void markLabelsAsHeadings() {
        markAsHeading(passengerLbl);
        markAsHeading(fareTypeLabel);
        markAsHeading(deliveryMethodLbl);
        markAsHeading(txtModifyTripLabel);
    }

    /**
     * Stores the ticket as a Serializable under "key_ticket", the same key onCreateView reads with
     * requireArguments. Creating the fragment without this factory leaves no arguments, and
     * requireArguments then throws IllegalStateException.
     */
    public static MyBookingFragment newInstance(Ticket ticket) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_ticket",ticket);
        MyBookingFragment fragment = new MyBookingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Applies the base class's typefaces to bound views, so it must run after ButterKnife.bind.
     * Section titles, totals, subtotals and applied amounts share the title face, and header
     * values use the heading face. Fare rule lines use the detail face, and the cash-instruction
     * steps use the subtitle and description faces.
     */
    private void applyTypefaces() {
        Typeface heading = getHeadingTypeface();
        Typeface message = getMessageTypeface();
        Typeface faretype = getDetailTypeface();
        Typeface linktype = getLinkTypeface();
        Typeface title = getTitleTypeface();
        Typeface cash_booking_title = getSubtitleTypeface();
        Typeface cash_booking_desc = getDescriptionTypeface();

        passengerLbl.setTypeface(title);
        deliveryMethodLbl.setTypeface(title);
        totalLabel.setTypeface(title);

        confirmationLabel.setTypeface(heading);
        fareType.setTypeface(heading);
        deliveryMethodTitle.setTypeface(heading);
        pickupCodeLabel.setTypeface(heading);
        confirmationNumberText.setTypeface(heading);

        deliveryMethodMessage.setTypeface(message);
        fareTypeLabel.setTypeface(getSubtitleTypeface());
        fareBagFee.setTypeface(faretype);
        fareFeeExchange.setTypeface(faretype);
        fareDateChangeFee.setTypeface(faretype);
        fareTypeRefund.setTypeface(faretype);
        fareBoarding.setTypeface(faretype);

        totalTripDec.setTypeface(title);
        totalTripDol.setTypeface(title);
        totalTripInt.setTypeface(title);

        txtModifyTripLabel.setTypeface(title);
        txtModifyTripMessage.setTypeface(message);
        txtSeeDetails.setTypeface(linktype);
        sub_total_lbl.setTypeface(title);
        sub_total_trip_int.setTypeface(title);

        amount_applied_lbl.setTypeface(title);
        amount_applied_trip_int.setTypeface(title);
        amount_applied_dec.setTypeface(title);
        sub_total_trip_dec.setTypeface(title);

        // The two-argument setTypeface asks for the italic style of the title face, and TextView
        // skews the text itself if that face has no italic variant.
        txtCashBookingInstructionsTitle.setTypeface(title, Typeface.ITALIC);

        txtCashBookingInstructions1Title.setTypeface(cash_booking_title);
        txtCashBookingInstructions1Desc1.setTypeface(cash_booking_desc);
        txtCashBookingInstructions1Desc2.setTypeface(cash_booking_desc);

        txtCashBookingInstructions2Title.setTypeface(cash_booking_title);
        txtCashBookingInstructions2Desc.setTypeface(cash_booking_desc);

        txtCashBookingInstructions3Title.setTypeface(cash_booking_title);
        txtCashBookingInstructions3Desc.setTypeface(cash_booking_desc);

    }

    /**
     * Hides the delivery-method label, title and message, and through hidePickupCode also the
     * pickup-code label and value, so one call removes the section's text.
     */
    @Override
    public void hideDeliveryMethod() {
        deliveryMethodLbl.setVisibility(View.GONE);
        deliveryMethodTitle.setVisibility(View.GONE);
        deliveryMethodMessage.setVisibility(View.GONE);


        hidePickupCode();
    }

    @Override
    public void setCashBookingInstructionsVisible(boolean visible) {
        if (visible) {
            layoutCashBookingInstructions.setVisibility(View.VISIBLE);
        } else {
            layoutCashBookingInstructions.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the whole modify-trip block, which holds the clickable support number and the
     * See details link, and logs the flag at debug level.
     */
    @Override
    public void setModifyTripVisible(boolean visible) {

        if (visible == true) {
            modifyTripLinearLayout.setVisibility(View.VISIBLE);
        } else {
            modifyTripLinearLayout.setVisibility(View.GONE);
        }
        Log.d(MyBookingFragment.class.getSimpleName(),"enableModifyTrip: " + visible);

    }

    /**
     * Splits the amount across two views: the dollar part goes through the dollar_decimal format
     * resource, and the cents part is shown alone. If either formatter call throws, both views are
     * rewritten with the formatted 0.0, so a half-filled total is never left behind.
     */
    @Override
    public void setTotalAmount(Double totalAmount) {
        try {
        totalTripInt.setText(getString(R.string.dollar_decimal, MoneyFormatter.formatDollars(totalAmount)));
        totalTripDec.setText(MoneyFormatter.formatCents(totalAmount));
        } catch (Exception e) {
            e.printStackTrace();
            totalTripInt.setText(getString(R.string.dollar_decimal, MoneyFormatter.formatDollars(0.0)));
            totalTripDec.setText(MoneyFormatter.formatCents(0.0));
        }
    }

    /**
     * Fills the rebooked-trip subtotal rows from a price breakdown. When callStatus is false, both
     * rows and the loading bar are hidden and the breakdown is ignored. When it is true, both rows
     * are shown, and the loading bar stays visible until a breakdown with a non-null subtotal
     * arrives. A null breakdown therefore shows the rows with only the spinner. The subtotal and
     * the item loop each have their own catch, so a failure in one does not skip the other.
     */
    @Override
    public void updateSubTotal(boolean callStatus, PriceBreakdown priceBreakdown) {
        if(callStatus) {
            if(priceBreakdown == null|| priceBreakdown.getSubTotal() == null) {
                totalAmountLoadingBar.setVisibility(View.VISIBLE);
            } else {
                totalAmountLoadingBar.setVisibility(View.GONE);
            }
            rebookedtrip_subtotal_rowtwo.setVisibility(View.VISIBLE);
            rebookedtrip_subtotal_rowone.setVisibility(View.VISIBLE);
            if(priceBreakdown != null) {
            try {
                // String.valueOf turns a null subtotal into the text "null". This check skips
                // formatting in that case and leaves the previous subtotal text in place.
                if(!(String.valueOf(priceBreakdown.getSubTotal()).equalsIgnoreCase("null"))) {
                    sub_total_trip_int.setText(MoneyFormatter.formatDollars(priceBreakdown.getSubTotal()));
                    sub_total_trip_dec.setText("." + MoneyFormatter.formatCents(priceBreakdown.getSubTotal()));
                }
            } catch (Exception e) {
                Log.d(MyBookingFragment.class.getSimpleName(), "subTotalException: " + e.getStackTrace());

            }
            try {
                // The total is reset to zero before the items are scanned, so it stays at zero
                // unless an item with code "OB" is present.
                totalTripInt.setText(getString(R.string.dollar_decimal, MoneyFormatter.formatDollars(0.0)));
                totalTripDec.setText(MoneyFormatter.formatCents(0.0));
                // Codes other than "CI" and "OB" are ignored, and when a code repeats, the last
                // matching item wins. A null item list, or a null code (a switch on a null String
                // throws NullPointerException), ends the loop in the catch below and keeps the
                // rows already written. For items [CI, OB], the applied-amount row gets the CI
                // amount and the total gets the OB amount.
                for (int i = 0; i < priceBreakdown.getItems().size(); i++) {

                    // the item code decides which row shows the amount
                    switch (priceBreakdown.getItems().get(i).getCode()) {
                        case "CI":
                            amount_applied_trip_int.setText(MoneyFormatter.formatDollars(priceBreakdown.getItems().get(i).getAmount()));
                            amount_applied_dec.setText("." + MoneyFormatter.formatCents(priceBreakdown.getItems().get(i).getAmount()) + ")");
                            break;
                        case "OB":
                            // Unlike the reset above, the OB amount is written without the
                            // dollar_decimal format and with a "." before the cents.
                            totalTripInt.setText(MoneyFormatter.formatDollars(priceBreakdown.getItems().get(i).getAmount()));
                            totalTripDec.setText("." + MoneyFormatter.formatCents(priceBreakdown.getItems().get(i).getAmount()));
                            break;
                    }

            }
            } catch (Exception e) {
                Log.d(MyBookingFragment.class.getSimpleName(), "subTotalException: " + e.getStackTrace());

            }
            }
        }
        else {
            // Hiding the loading bar here keeps a spinner from an earlier successful call from
            // lingering once the subtotal rows no longer apply.
            rebookedtrip_subtotal_rowtwo.setVisibility(View.GONE);
            rebookedtrip_subtotal_rowone.setVisibility(View.GONE);
            totalAmountLoadingBar.setVisibility(View.GONE);
        }
    }



    @Override
    public void setDeliveryMethodTitle(int deliverMethodStringRes) {
        deliveryMethodTitle.setText(deliverMethodStringRes);
    }

    @Override
    public void hidePickupCode() {
        pickupCodeLabel.setVisibility(View.GONE);
        pickupCodeText.setVisibility(View.GONE);
    }

    /**
     * MyBookingFragment_ViewBinding wires this to faretype_expand_button. The icon is first reset
     * to plus and switched to minus only in the expanding branch, so each tap keeps the icon, the
     * expanded flag and the content description in step. The content description names the next
     * action, expand or collapse.
     */
    @OnClick
    public void fareTypeExpandCollapse() {
        fareTypeButton.setImageResource(R.drawable.blue_plus_vector);

        if (fareTypeExpandableLayout.isExpanded()) {
            fareTypeExpandableLayout.setExpanded(false);
            fareTypeExpandableLayout.collapse();
            fareTypeButton.setContentDescription(getString(R.string.content_description_expand));
        } else {
            fareTypeButton.setImageResource(R.drawable.blue_minus_vector);
            fareTypeExpandableLayout.setExpanded(true);
            fareTypeExpandableLayout.expand();
            fareTypeButton.setContentDescription(getString(R.string.content_description_collapse));
        }

    }

    @Override
    public void setDeliveryMethodMessage(int deliveryMethodMessageStringRes) {
        deliveryMethodMessage.setText(deliveryMethodMessageStringRes);
    }

    /**
     * Fills the fare rules panel. Boarding and fee-exchange are ints compared with 0 and passed to
     * setText(int), so they act as string resource ids, and 0 hides that line. The refund, bag-fee
     * and date-change lines are set without any change to their visibility.
     */
    @Override
    public void setFareInfo(FareInfo fareInfo) {

        fareType.setText(fareInfo.getFareType());
        fareTypeRefund.setText(fareInfo.getRefund());

        fareBagFee.setText(fareInfo.getBagFee());
        fareDateChangeFee.setText(fareInfo.getDateChangeFee());

        if (fareInfo.getBoarding() != 0) {
            fareBoarding.setVisibility(View.VISIBLE);
            fareBoarding.setText(fareInfo.getBoarding());
        } else {
            fareBoarding.setVisibility(View.GONE);
        }

        if (fareInfo.getFeeExchange() != 0) {
            fareFeeExchange.setVisibility(View.VISIBLE);
            fareFeeExchange.setText(fareInfo.getFeeExchange());
        } else {
            fareFeeExchange.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates one item_passenger_names row per passenger. Inflating with attachToRoot false and
     * then calling addView keeps the parent's layout params while adding each row once. Rows are
     * appended to whatever passengerNameLayout already holds. The wheelchair icon is set only when
     * the assistance type equals "WHEELCHAIR" exactly, with case; otherwise the row keeps the
     * layout's default image.
     */
    @Override
    public void setPassengerNames(ArrayList<Passenger> passengers) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Passenger pax : passengers) {
            View inf = inflater.inflate(R.layout.item_passenger_names, passengerNameLayout, false);
            ImageView wheelChair = inf.findViewById(R.id.wheelChair);
            TextView passengerName = inf.findViewById(R.id.passenger_name);

            passengerName.setTypeface(getMessageTypeface());
            passengerName.setText(pax.getName());

            if (!TextUtils.isEmpty(pax.getAssistanceType())) {
                if (pax.getAssistanceType().equals("WHEELCHAIR")) {
                    wheelChair.setImageResource(R.drawable.icon_wheelchair_small);
                }
            }

            passengerNameLayout.addView(inf);
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached, so this
     * relies on the click arriving while it is attached.
     */
    @OnClick
    public void onFindARetailerClick() {
        Navigator.openFindARetailer(requireActivity());
    }

    /**
     * Opens the ticket's payslip URL only when it is non-empty. The second argument is a fixed
     * label passed along to openWebPage.
     */
    @OnClick
    public void onPrintMySlipClick() {
        if (StringUtils.isNotEmpty(ticket.getPayslipUrl())) {
            openWebPage(ticket.getPayslipUrl(), "Web - PNM: Print My Payslip");
        }
    }

    /**
     * The order matters. ButterKnife.bind must run before any bound view is touched, injection
     * before the presenter is used, and the ticket must be read before setTicket. Styling and the
     * modify-trip link are set up before presenter.start, and attachView comes before setTicket
     * and start so the presenter already has a view to call back into.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mybooking, container, false);
        ButterKnife.bind(this, view);
        getComponent().inject(this);
        ticket =(Ticket)requireArguments().getSerializable("key_ticket");
        applyTypefaces();
        markLabelsAsHeadings();
        setupModifyTripMessage();

        presenter.attachView(this);
        presenter.setTicket(ticket);
        presenter.start();
        return view;
    }

    /**
     * Bound to txt_see_details. It opens the trip-modification detail screen and applies a
     * Navigator transition to the hosting activity, which is cast to AppCompatActivity and so must
     * be one. It then records the tap through the base class's analytics.
     */
    @OnClick
    public void seeDetails() {
        startActivity(new Intent(getContext(), ModifyTripDetailActivity.class));
        Navigator.applyTransition((AppCompatActivity) requireActivity(), 2);
        analytics.track();
    }


    @Override
    public void setPickupCode(String pickupCode) {
        pickupCodeText.setText(pickupCode);
    }

    @Override
    public void setConfirmationNumber(String confirmationnumber) {
        confirmationNumberText.setText(confirmationnumber);
    }

    /**
     * super runs first; then the presenter is detached and dropped so it no longer refers to this
     * fragment once its views are torn down. A new view would get a presenter again through the
     * injection in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void hideFareLayout() {
        fareLayout.setVisibility(View.GONE);
    }

}
