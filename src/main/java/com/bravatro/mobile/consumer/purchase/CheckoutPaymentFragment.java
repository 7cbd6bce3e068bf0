/*
 * Shows the final checkout step for a bus ticket purchase, then turns the same screen into a
 * purchase confirmation. onCreateView inflates the layout once, binds the views and fills in the
 * passengers, card, address and delivery method from the shared AppParameters. It then calls
 * retrieveFee, whose asynchronous reply fills the price rows and stores the total and tax amount.
 * Tapping confirm runs validateEntries and then processPurchase. On a successful reply,
 * processPurchase adds a confirmation block and trip details, saves the order to the stored trip
 * list and sends transaction analytics.
 */
package com.bravatro.mobile.consumer.purchase;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.AppParameters;
import com.bravatro.mobile.consumer.model.CreditCard;
import com.bravatro.mobile.consumer.model.FareDetail;
import com.bravatro.mobile.consumer.model.Fee;
import com.bravatro.mobile.consumer.model.Location;
import com.bravatro.mobile.consumer.model.Order;
import com.bravatro.mobile.consumer.model.Passenger;
import com.bravatro.mobile.consumer.model.Schedule;
import com.bravatro.mobile.consumer.model.Tax;
import com.bravatro.mobile.consumer.model.TicketFee;
import com.bravatro.mobile.consumer.purchase.model.PurchaseConfirmation;
import com.bravatro.mobile.consumer.purchase.model.PurchaseTicket;
import com.bravatro.mobile.consumer.services.GreyhoundServices;
import com.bravatro.mobile.consumer.utility.Utility;
import com.bravatro.mobile.consumer.widgets.NoUnderLineURLSpan;
import com.squareup.okhttp.OkHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class CheckoutPaymentFragment extends BaseFragment {

    /**
     * Light, bold and italic typefaces, loaded from assets in onCreateView and applied by setFont
     * and the view builders.
     */
    private Typeface robotoFont;
    private Typeface robotoBold;
    private Typeface robotoItalic;
    /**
     * Static formatters shared by every instance; the static block pins both to the
     * America/Chicago zone, so departure and arrival times always show in that zone, whatever the
     * device's zone is.
     */
    protected static SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy");
    protected static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
    /**
     * Inflater built from the application context, used for every row and detail view added at
     * runtime.
     */
    private LayoutInflater layoutInflater;
    private OnActionButtonPressedListener onActionButtonPressedCallback;
    /**
     * Root view cached across onCreateView calls; while it is non-null, setup is skipped and the
     * same tree is returned.
     */
    private View checkoutPaymentView;
    /**
     * Total tax from the fee reply, kept for the purchase analytics hit; it stays 0 if no fee
     * reply with taxes has arrived.
     */
    private double taxesForAnalytics;

    /**
     * These fields are filled by ButterKnife.inject in onCreateView and are null before that runs.
     */
    @InjectView(R.id.payment_scrollview) ScrollView paymentScrollView;
    @InjectView(R.id.confirmation_layout) LinearLayout confirmationTotalLayout;
    @InjectView(R.id.checkout_label) TextView checkoutLabelText;
    @InjectView(R.id.checkout_step) TextView checkoutStepLabelText;
    @InjectView(R.id.total_trips_label) TextView totalTripsLabel;
    @InjectView(R.id.nonrefundable_msg_label) TextView nonRefundableLabel;
    @InjectView(R.id.ticket_label) TextView ticketLabelText;
    @InjectView(R.id.passenger_total_layout) LinearLayout passengerTotalLayout;
    @InjectView(R.id.subtotal_label) TextView subtotalLabelText;
    @InjectView(R.id.subtotal_total) TextView subtotalTotalText;
    @InjectView(R.id.subtotal_dollar_icon) TextView subtotalDollarIcon;
    @InjectView(R.id.subtotal_total_decimal) TextView subtotalTotalDecimal;
    @InjectView(R.id.state_tax_label) TextView stateTaxLabelText;
    @InjectView(R.id.state_tax_total) TextView stateTaxTotalText;
    @InjectView(R.id.state_tax_dollar_icon) TextView stateTaxDollarIcon;
    @InjectView(R.id.state_tax_total_decimal) TextView stateTaxTotalDecimal;
    @InjectView(R.id.fed_tax_total_label) TextView fedTaxLabelText;
    @InjectView(R.id.fed_tax_total) TextView fedTaxTotalText;
    @InjectView(R.id.fed_tax_dollar_icon) TextView fedTaxDollarIcon;
    @InjectView(R.id.fed_tax_total_decimal) TextView fedTaxTotalDecimal;
    @InjectView(R.id.fees_total_layout) LinearLayout feeTotalLayout;
    @InjectView(R.id.total_bill_label) TextView yourTotalLabelText;
    @InjectView(R.id.total_bill_total) TextView yourTotalText;
    @InjectView(R.id.total_bill_dollar_icon) TextView yourDollarIcon ;
    @InjectView(R.id.total_bill_total_decimal) TextView yourTotalDecimal;
    @InjectView(R.id.nonrefundable_warning_label) TextView nonRefundableText;
    @InjectView(R.id.passenger_list_layout) LinearLayout passengerListLayout;
    @InjectView(R.id.passenger_label) TextView passengerLabelText;
    @InjectView(R.id.payment_method_label) TextView paymentMethodLabelText;
    @InjectView(R.id.credit_nbr_ending_label) TextView creditNbrEndingLabelText;
    @InjectView(R.id.credit_nbr_address_label) TextView creditNbrAddressLabelText;
    @InjectView(R.id.credit_nbr_citystate_label) TextView creditNbrCityStateLabelText;
    @InjectView(R.id.delivery_method_detail_layout) RelativeLayout deliveryMethodLayout;
    @InjectView(R.id.purchase_terms_layout) LinearLayout purchaseTermsLayout;
    @InjectView(R.id.purchase_terms) CheckBox acceptTerms;
    @InjectView(R.id.purchase_terms_label) TextView purchaseTermsLabelText;
    @InjectView(R.id.divider9) View divider9;
    @InjectView(R.id.confirm_purchase) Button confirmPurchaseButton;


    static {

        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
    }

    /**
     * Inflates the confirmation block, shows the reservation number and a message built with the
     * purchase email address, then appends the block to the totals layout.
     */
    private void buildConfirmationView(String reservationNumber) {

        View confirmationView = layoutInflater.inflate(R.layout.checkout_payment_ticket_confirmation, null);
        TextView confirmationNbrText = (TextView)confirmationView.findViewById(R.id.confirmation_nbr);
        confirmationNbrText.setTypeface(robotoFont);

        TextView sendToText = (TextView)confirmationView.findViewById(R.id.sent_to_msg);
        sendToText.setTypeface(robotoFont);

        confirmationNbrText.setText(reservationNumber);
        SpannableString sendToMessage = new SpannableString(getResources().getString(R.string.confirmation_email_msg,
                                                                                        getParameters()
                                                                                            .getPurchase()
                                                                                                .getEmailAddress()));


        sendToText.setText(sendToMessage);


        // addView appends, so each successful purchase on this instance adds another block.
        confirmationTotalLayout.addView(confirmationView);
    }

    /**
     * Returns a fresh bold header view each time, so the caller can add it to a layout.
     */
    private View buildTripDetailsLabel() {
        TextView tripDetailsLabel = (TextView) layoutInflater.inflate(R.layout.checkout_payment_trip_detail_label, null);
        tripDetailsLabel.setTypeface(robotoBold);
        return tripDetailsLabel;
    }
    /**
     * Builds one leg's detail view. Origin and destination are passed in explicitly so the return
     * leg can reverse them. The captured locations are handed to the location screen when the info
     * icons are tapped.
     */
    private View buildTripDetailsView(Schedule schedule, final Location origin, final Location destination) {

        View tripDepartDetailsView = layoutInflater.inflate(R.layout.checkout_payment_trip_details, null);
        TextView originLocationText = (TextView)tripDepartDetailsView.findViewById(R.id.origin_location);
        originLocationText.setTypeface(robotoBold);
        originLocationText.setText(schedule.getDisplayOrigin());

        TextView destinationLocationText = (TextView)tripDepartDetailsView.findViewById(R.id.destination_location);
        destinationLocationText.setTypeface(robotoBold);
        destinationLocationText.setText(schedule.getDisplayDestination());

        // Names of 15 or more characters are cut to their first 12 plus "...". A 20-character name
        // shows as 15 characters, and names of 13 or 14 characters are shown in full.
        if (schedule.getDisplayOrigin().length() >= 15) {
            originLocationText.setText(schedule.getDisplayOrigin().substring(0,12) + "...");
        }
        if (schedule.getDisplayDestination().length() >= 15) {
            destinationLocationText.setText(schedule.getDisplayDestination().substring(0,12) + "...");
        }

        TextView departDateText = (TextView)tripDepartDetailsView.findViewById(R.id.depart_date);
        departDateText.setTypeface(robotoFont);
        // Date and time come from the same Date through the two shared formatters, e.g. "Friday,
        // March 7, 2025" and "3:45 PM".
        departDateText.setText(dateFormat.format(schedule.getDepartureDate()));

        TextView departTimeText = (TextView) tripDepartDetailsView.findViewById(R.id.depart_time);
        departTimeText.setTypeface(robotoFont);
        departTimeText.setText(timeFormat.format(schedule.getDepartureDate()));

        TextView arriveDateText = (TextView)tripDepartDetailsView.findViewById(R.id.arrive_date);
        arriveDateText.setTypeface(robotoFont);
        arriveDateText.setText(dateFormat.format(schedule.getArrivalDate()));

        TextView arriveTimeText = (TextView) tripDepartDetailsView.findViewById(R.id.arrive_time);
        arriveTimeText.setTypeface(robotoFont);
        arriveTimeText.setText(timeFormat.format(schedule.getArrivalDate()));

        ImageView originInfoImage = (ImageView) tripDepartDetailsView.findViewById(R.id.origin_info);
        // Records this screen as the current tag and the tapped location in the parameters before
        // the callback, so the location screen can read them when it opens.
        originInfoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParameters().setCurrentTagName("CheckoutPayment");
                getParameters().setLocation(origin);
                onActionButtonPressedCallback.buttonPressed("CheckoutPayment", "LocationDetail");
            }
        });

        ImageView destinationInfoImage = (ImageView) tripDepartDetailsView.findViewById(R.id.destination_info);
        destinationInfoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParameters().setCurrentTagName("CheckoutPayment");
                getParameters().setLocation(destination);
                onActionButtonPressedCallback.buttonPressed("CheckoutPayment", "LocationDetail");
            }
        });
        return tripDepartDetailsView;
    }

    /**
     * Bound by the injector as the confirm button's click handler; nothing is sent unless
     * validation passes.
     */
    @OnClick(R.id.confirm_purchase)
    public void confirmPurchaseTap(){

        if (validateEntries()) {
            processPurchase();
        }

    }

    /**
     * Picks the card type label by using getCardType as an index into the card_types array, then
     * appends the ending-in text and the last four characters. For a 16-digit number this takes
     * substring(12, 16). The number needs at least four characters and the type must be a valid
     * index.
     */
    private String formatCardDescription(CreditCard creditCard) {

        String cardNumber = creditCard.getCardNumber();
        return getActivity().getResources().getStringArray(R.array.card_types)[creditCard.getCardType()]
                    + " " + getActivity().getResources().getString(R.string.ending_in) + " "
                    + cardNumber.substring(cardNumber.length() - 4, cardNumber.length());

    }
    /**
     * Builds text such as "2 <type label> passengers". The singular word is used only when the
     * count is exactly 1, so 0 also takes the plural.
     */
    private String formatPassengerText(FareDetail fareDetail) {

        StringBuilder formattedPassengerText = new StringBuilder();
        formattedPassengerText.append(fareDetail.getNumberOfPassengers());
        formattedPassengerText.append(" ");
        formattedPassengerText.append(Utility.lookupCode(getActivity(), fareDetail.getTypeOfPassenger()));
        formattedPassengerText.append(" ");
        if (fareDetail.getNumberOfPassengers() == 1) {
            formattedPassengerText.append(getResources().getString(R.string.passenger));
        }
        else {
            formattedPassengerText.append(getResources().getString(R.string.passengers));
        }

        return formattedPassengerText.toString();
    }
    /**
     * Chooses one of two delivery layouts from isWillCall; only the will-call version shows the
     * pickup password. Either way the view is appended to deliveryMethodLayout.
     */
    private void generateDeliveryMethod() {

        if (getParameters().isWillCall()) {
            View willCallView = layoutInflater.inflate(R.layout.will_call_delivery_method, null);

            TextView willCallLabel = (TextView)willCallView.findViewById(R.id.will_call_label);
            willCallLabel.setTypeface(robotoFont);

            TextView willCallText = (TextView)willCallView.findViewById(R.id.will_call_text);
            willCallText.setTypeface(robotoItalic);

            TextView pickupPasswordLabel = (TextView)willCallView.findViewById(R.id.pickup_password_label);
            pickupPasswordLabel.setTypeface(robotoFont);

            TextView pickupPasswordText = (TextView)willCallView.findViewById(R.id.pickup_password_text);
            pickupPasswordText.setTypeface(robotoFont);
            pickupPasswordText.setText(getParameters().getPickupPassword());

            deliveryMethodLayout.addView(willCallView);
        }
        else {
            View printTicketView = layoutInflater.inflate(R.layout.print_ticket_delivery_method, null);

            TextView printTicketLabel = (TextView)printTicketView.findViewById(R.id.print_ticket_label);
            printTicketLabel.setTypeface(robotoFont);

            TextView printTicketText = (TextView)printTicketView.findViewById(R.id.print_ticket_text);
            printTicketText.setTypeface(robotoItalic);

            deliveryMethodLayout.addView(printTicketView);

        }
    }
    /**
     * Adds one row per fee, with the looked-up name, the dollar text and the cents text, under the
     * fee layout. A null list adds nothing. The light typeface is loaded again here into a local
     * that shadows the field.
     */
    private void generateFeeRows(ArrayList<Fee> fees) {


        if (fees != null) {
            Typeface robotoFont =  Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
            for (Fee fee : fees) {

                View feeRowView = layoutInflater.inflate(R.layout.confirm_itinerary_fee_row, null);

                TextView feeLabelText = (TextView)feeRowView.findViewById(R.id.fee_label_text);
                feeLabelText.setTypeface(robotoFont);
                feeLabelText.setText(Utility.lookupCode(getActivity(), fee.getFeeName()));

                TextView feeTotalText = (TextView)feeRowView.findViewById(R.id.fee_total);
                feeTotalText.setTypeface(robotoFont);
                feeTotalText.setText(Utility.getAsDollar(fee.getFeeAmount()));

                TextView feeDollarIcon = (TextView)feeRowView.findViewById(R.id.fee_dollar_icon);
                feeDollarIcon.setTypeface(robotoFont);

                TextView feeTotalDecimal = (TextView)feeRowView.findViewById(R.id.fee_total_decimal);
                feeTotalDecimal.setTypeface(robotoFont);
                feeTotalDecimal.setText(Utility.getAsCents(fee.getFeeAmount()));

                feeTotalLayout.addView(feeRowView);
            }
        }
    }

    /**
     * Adds one name row per passenger to the passenger list; a null list adds nothing.
     */
    private void generatePassengerRows(ArrayList<Passenger> passengers) {

        if (passengers != null) {
            Typeface robotoFont =  Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
            for (Passenger passenger : passengers) {

                View passengerRowView = layoutInflater.inflate(R.layout.checkout_payment_passenger, null);

                TextView passengerText = (TextView)passengerRowView.findViewById(R.id.passenger_name_text);
                passengerText.setTypeface(robotoFont);
                passengerText.setText(passenger.getFormattedPassengerName());

                passengerListLayout.addView(passengerRowView);
            }
        }
    }
    /**
     * Adds one row per fare detail showing passenger count and type, with the untaxed fare split
     * into dollar and cents texts. Called from the fee reply, so these rows appear only after
     * retrieveFee succeeds.
     */
    private void generatePassengerDollarRows(ArrayList<FareDetail> fareDetails) {

        if (fareDetails != null) {
            Typeface robotoFont =  Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
            for (FareDetail fareDetail : fareDetails) {

                View passengerRowView = layoutInflater.inflate(R.layout.confirm_itinerary_passenger_row, null);

                TextView passengerLabelText = (TextView)passengerRowView.findViewById(R.id.passenger_label_text);
                passengerLabelText.setTypeface(robotoFont);
                passengerLabelText.setText(formatPassengerText(fareDetail));

                TextView passengerTotalText = (TextView)passengerRowView.findViewById(R.id.passenger_total);
                passengerTotalText.setTypeface(robotoFont);
                passengerTotalText.setText(Utility.getAsDollar(fareDetail.getUntaxedFare()));

                TextView passengerDollarIcon = (TextView)passengerRowView.findViewById(R.id.passenger_dollar_icon);
                passengerDollarIcon.setTypeface(robotoFont);

                TextView passengerTotalDecimal = (TextView)passengerRowView.findViewById(R.id.passenger_total_decimal);
                passengerTotalDecimal.setTypeface(robotoFont);
                passengerTotalDecimal.setText(Utility.getAsCents(fareDetail.getUntaxedFare()));

                passengerTotalLayout.addView(passengerRowView);
            }
        }
    }

    /**
     * The host activity must implement OnActionButtonPressedListener, or the cast throws; the info
     * icon taps need this callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onActionButtonPressedCallback = (OnActionButtonPressedListener)activity;
    }
    /**
     * Runs setup only on the first call; later calls return the cached view with its rows and
     * reply-filled values intact, and no fee request is repeated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        if (checkoutPaymentView == null) {

            checkoutPaymentView = inflater.inflate(R.layout.checkout_payment, container, false);

            layoutInflater = LayoutInflater.from(getActivity().getApplicationContext());
            // Binding must come before setFont and everything else below, since they all use the
            // injected fields.
            ButterKnife.inject(this, checkoutPaymentView);

            setupActionBar();

            // Retrieve the Roboto Font
            robotoFont =  Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
            robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Bold.ttf");
            robotoItalic = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Italic.ttf");

            // Must come after the typefaces are loaded above, or the views would get null
            // typefaces.
            setFont();
            setHasOptionsMenu(true);


            Schedule departureSchedule = getParameters().getDeparture();
            Schedule returnSchedule = getParameters().getReturnSchedule();

            // Only show the non-refundable message when fares are NOT refundable
            if (departureSchedule.getCurrentFare().isRefundable()) {
                nonRefundableLabel.setText(getResources().getString(R.string.tickets_refundable));
                nonRefundableText.setVisibility(View.GONE);
            }

            // Display the text for the type of trip
            ticketLabelText.setText(getResources().getString(R.string.tickets)
                                    + " (" + Utility.lookupCode(getActivity(), getParameters().getReturnType()) + ")");

            // Passenger name rows come from parameters right away; the priced rows wait for the
            // fee reply.
            generatePassengerRows(getParameters().getPassengers());

            // Describe the payment method.
            creditNbrEndingLabelText.setText(formatCardDescription(getParameters().getCreditCard()));

            // Describe the credit card address
            creditNbrAddressLabelText.setText(getParameters().getPurchase().getFormattedAddress());
            creditNbrCityStateLabelText.setText(getParameters().getPurchase().getFormattedCityState());


            generateDeliveryMethod();

            // A one-way trip has no return schedule, so an empty string is sent as the return key.
            retrieveFee(departureSchedule.getCurrentFare().getCacheKey(),
                        returnSchedule != null ? returnSchedule.getKey() : "");

            // The link, color, bold and underline spans all run from a fixed offset of 39 to the
            // end of the string, so the string resource must be at least that long or setSpan
            // throws.
            String termsAndConditionsText = getActivity().getResources().getString(R.string.standard_terms);
            SpannableString termsAndCoditionsLink = new SpannableString(termsAndConditionsText);
            termsAndCoditionsLink.setSpan(new NoUnderLineURLSpan("http://www.buscarrier.example/en/ticketsandtravel/TermsAndConditions.aspx?stop_mobi=yes"),
                                          39,
                                          termsAndConditionsText.length(),
                                          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color = getActivity().getResources().getColor(R.color.GreyhoundDarkBlue);
            termsAndCoditionsLink.setSpan(new ForegroundColorSpan(color), 39, termsAndConditionsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndCoditionsLink.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 39, termsAndConditionsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndCoditionsLink.setSpan(new UnderlineSpan(), 39, termsAndConditionsText.length(), 33);

            purchaseTermsLabelText.setText(termsAndCoditionsLink);
            // LinkMovementMethod makes the URL span respond to taps.
            purchaseTermsLabelText.setMovementMethod(LinkMovementMethod.getInstance());

            setTracker("Checkout Payment");
        }

        return checkoutPaymentView;
    }
    /**
     * Builds a REST client per call, shows a progress dialog and posts the purchase with the
     * session id. The reply callback either alerts on a server error code or switches the screen
     * to confirmation mode. Both outcomes dismiss the dialog first.
     */
    private void processPurchase() {

        OkHttpClient okHttpClient = new OkHttpClient();
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://www.buscarrier.example")
                .setClient(new OkClient(okHttpClient))
                .build();

        GreyhoundServices service = restAdapter.create(GreyhoundServices.class);

        showLoadingProgressDialog(getResources().getString(R.string.processing_purchase));

        // The request body and the parameters are captured now; the success path reads their
        // totals and trip fields for analytics after the reply.
        final PurchaseTicket purchaseTicket = new PurchaseTicket(getParameters());
        final AppParameters appParameters = getParameters();
        service.purchaseTicket(getParameters().getSessionId(), "application/json", purchaseTicket,
                new Callback<PurchaseConfirmation>() {
                    @Override
                    public void success(PurchaseConfirmation purchaseConfirmation, Response response) {

                        dismissProgressDialog();

                        // An error code that is null, empty or only whitespace counts as success;
                        // any other value shows the failure alert and leaves the screen unchanged.
                        if (purchaseConfirmation.getErrorCode() != null && purchaseConfirmation.getErrorCode().trim().length() > 0) {
                            Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.error),
                                    getActivity().getResources().getString(R.string.purchase_failure)).show();
                        }
                        else {

                            buildConfirmationView(purchaseConfirmation.getReservationNumber());

                            // Display trip details
                            purchaseTermsLayout.removeAllViews();
                            purchaseTermsLayout.addView(buildTripDetailsLabel());
                            purchaseTermsLayout.addView(buildTripDetailsView(getParameters().getDeparture(),
                                                                             getParameters().getOriginLocation(),
                                                                             getParameters().getDestinationLocation()));
                            // The return leg runs from the destination back to the origin, so the
                            // two locations are passed in swapped order.
                            if (getParameters().getReturnSchedule() != null) {
                                // The return trip runs from the destination back to the origin
                                purchaseTermsLayout.addView(buildTripDetailsView(getParameters().getReturnSchedule(),
                                                                                 getParameters().getDestinationLocation(),
                                                                                 getParameters().getOriginLocation()));
                            }
                            purchaseTermsLayout.invalidate();
                            // Hiding the divider and the button removes the way to submit this
                            // purchase a second time from this screen.
                            divider9.setVisibility(View.GONE);
                            confirmPurchaseButton.setVisibility(View.GONE);

                            checkoutStepLabelText.setText(getResources().getString(R.string.confirmation_of_purchase));
                            // Scrolls to the top so the newly added confirmation block is in view.
                            paymentScrollView.fullScroll(ScrollView.FOCUS_UP);


                            // Add this order to the saved trips
                            List<Order> myTrips = Utility.retrieveMyTrips(getActivity());
                            // A missing stored list, or an empty one, is replaced with a new list
                            // before the order is added.
                            if (myTrips == null || myTrips.size() == 0) {
                                myTrips = new ArrayList<Order>();
                            }
                            myTrips.add(new Order(getParameters(), purchaseConfirmation.getReservationNumber()));
                            // Writes the whole list back under the "MyTrips" key, replacing what
                            // was stored.
                            Utility.writeSharedValue(getActivity(), "MyTrips", myTrips);

                            // One random id ties the transaction hit to its item hit below.
                            String transactionID = UUID.randomUUID().toString();
                            getTracker().send(new HitBuilders.TransactionBuilder()
                                    .setTransactionId(transactionID)
                                    .setAffiliation(null)
                                    .setRevenue(purchaseTicket.getTotal())
                                    .setTax(taxesForAnalytics)
                                    .setShipping(0)
                                    .setCurrencyCode("USD")
                                    .build());

                            getTracker().send(new HitBuilders.ItemBuilder()
                                    .setTransactionId(transactionID)
                                    .setName(purchaseTicket.getFormattedTrip())
                                    .setSku(purchaseTicket.getScheduleNumber())
                                    .setCategory(purchaseTicket.getProductCategory())
                                    .setPrice(purchaseTicket.getTotal())
                                    .setQuantity(appParameters.getReturnType().equals("roundtrip") ? 2 : 1)
                                    .setCurrencyCode("USD")
                                    .build());

                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        dismissProgressDialog();

                        Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.error),
                                getActivity().getResources().getString(R.string.purchase_failure)).show();
                    }
                });
    }
    /**
     * Requests the price breakdown for the outbound and return keys, sending "WC" when will call
     * is set and "EM" otherwise, plus whether the card holder is traveling. The reply fills the
     * subtotal, passenger, tax and fee rows and the total.
     */
    private void retrieveFee(String keyOutbound, String keyReturn) {

        OkHttpClient okHttpClient = new OkHttpClient();
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://www.buscarrier.example")
                .setClient(new OkClient(okHttpClient))
                .build();

        GreyhoundServices service = restAdapter.create(GreyhoundServices.class);
        showLoadingProgressDialog("");

        service.getPriceFees(getParameters().getSessionId(), "true",
                getParameters().isWillCall() ? "WC" : "EM",
                getParameters().getPurchase().isCardHolderTraveling(),
                keyOutbound,
                keyReturn,
                new Callback<TicketFee>() {
                    @Override
                    public void success(TicketFee ticketFee, Response response) {

                        dismissProgressDialog();

                        // Each amount is shown as two texts, one from Utility.getAsDollar and one
                        // from getAsCents.
                        subtotalTotalText.setText(Utility.getAsDollar(ticketFee.getSubtotal()));
                        subtotalTotalDecimal.setText(Utility.getAsCents(ticketFee.getSubtotal()));

                        generatePassengerDollarRows(ticketFee.getFareDetails());

                        ArrayList<Tax> taxes = ticketFee.getTaxes();
                        if (taxes != null) {
                            // Only "Federal" and "StateAndLocal" tax types are shown; other types
                            // are ignored. If a type repeats, its last entry stays on screen. The
                            // analytics tax is the reply's total tax, not the sum of the two
                            // shown.
                            taxesForAnalytics = ticketFee.getTotalTax();
                            for (Tax tax : taxes) {
                                if ("Federal".equals(tax.getTaxType())) {
                                    fedTaxTotalText.setText(Utility.getAsDollar(tax.getTaxAmount()));
                                    fedTaxTotalDecimal.setText(Utility.getAsCents(tax.getTaxAmount()));
                                }
                                else if ("StateAndLocal".equals(tax.getTaxType())) {
                                    stateTaxTotalText.setText(Utility.getAsDollar(tax.getTaxAmount()));
                                    stateTaxTotalDecimal.setText(Utility.getAsCents(tax.getTaxAmount()));
                                }
                            }
                        }

                        generateFeeRows(ticketFee.getFees());
                        yourTotalText.setText(Utility.getAsDollar(ticketFee.getTotal()));
                        yourTotalDecimal.setText(Utility.getAsCents(ticketFee.getTotal()));

                        // Stores the total in the shared parameters for use outside this method.
                        getParameters().setTotalPurchase(ticketFee.getTotal());
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        dismissProgressDialog();

                        Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.error),
                                getActivity().getResources().getString(R.string.could_not_retrieve_tax_msg)).show();

                    }
                });
    }
    /**
     * Must run after injection and after the typefaces are loaded in onCreateView.
     */
    private void setFont() {

        checkoutLabelText.setTypeface(robotoFont);
        checkoutStepLabelText.setTypeface(robotoFont);

        totalTripsLabel.setTypeface(robotoBold);

        nonRefundableLabel.setTypeface(robotoItalic);

        ticketLabelText.setTypeface(robotoBold);

        subtotalLabelText.setTypeface(robotoBold);
        subtotalTotalText.setTypeface(robotoFont);
        subtotalDollarIcon.setTypeface(robotoFont);
        subtotalTotalDecimal.setTypeface(robotoFont);


        stateTaxLabelText.setTypeface(robotoFont);
        stateTaxTotalText.setTypeface(robotoFont);
        stateTaxDollarIcon.setTypeface(robotoFont);
        stateTaxTotalDecimal.setTypeface(robotoFont);

        fedTaxLabelText.setTypeface(robotoFont);
        fedTaxTotalText.setTypeface(robotoFont);
        fedTaxDollarIcon.setTypeface(robotoFont);
        fedTaxTotalDecimal.setTypeface(robotoFont);

        yourTotalLabelText.setTypeface(robotoBold);
        yourTotalText.setTypeface(robotoFont);
        yourDollarIcon.setTypeface(robotoFont);
        yourTotalDecimal.setTypeface(robotoFont);

        passengerLabelText.setTypeface(robotoBold);

        paymentMethodLabelText.setTypeface(robotoBold);
        creditNbrEndingLabelText.setTypeface(robotoBold);
        creditNbrAddressLabelText.setTypeface(robotoFont);
        creditNbrCityStateLabelText.setTypeface(robotoFont);

        // Adds the italic style on top of the light typeface for the warning text.
        nonRefundableText.setTypeface(robotoFont, Typeface.ITALIC);

        purchaseTermsLabelText.setTypeface(robotoFont);

        confirmPurchaseButton.setTypeface(robotoFont);
    }

    /**
     * Only the terms checkbox is checked. Each message gets a trailing newline before
     * Utility.generateErrorMessage joins them into one alert. Returns false whenever any message
     * was collected.
     */
    public boolean validateEntries() {

        boolean valid = true;
        ArrayList<String> errors = new ArrayList<String>();


        if (! acceptTerms.isChecked()) {
            errors.add(getActivity().getResources().getString(R.string.must_accept_terms) + "\n");
        }
        if (errors.size() > 0) {
            Utility.getAlert(getActivity(),
                    getActivity().getResources().getString(R.string.missing_information),
                    Utility.generateErrorMessage(errors)).show();
            valid = false;
        }

        return valid;
    }

}
