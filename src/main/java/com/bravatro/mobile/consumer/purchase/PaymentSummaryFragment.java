/*
 * Builds the payment summary screen from the shared app parameters: the trip legs with dates,
 * times and cities, passenger counts, tax and fee rows with totals, and a terms text with tappable
 * links. Pressing pay starts a purchase, but only once the terms box is checked. onCreateView
 * fixes the order of setup: the host activity and injection come first, then view binding, then
 * the steps that fill the bound views. Results come back through PurchaseCallback and the
 * callbacks it creates, which read this fragment's package-private fields and methods directly.
 * All dates and times are shown in the America/Chicago zone, whatever the device zone.
 */
package com.bravatro.mobile.consumer.purchase;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import navigation.ComponentProvider;
import navigation.DialogHost;
import navigation.Navigator;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;

import analytics.Analytics;
import analytics.BookingService;
import analytics.PaymentService;
import analytics.PurchaseManager;

import di.AppComponent;
import cache.SessionCache;
import tracking.AnalyticsTracker;

import session.Cart;
import session.SessionData;
import cart.CartItem;

import factory.ItineraryFactory;

import location.Itinerary;
import location.Passenger;

import response.PurchaseResponse;

import ui.DateUtils;
import ui.DialogHelper;
import ui.MoneyFormatter;
import ui.SpannableTextHelper;
import ui.StringUtils;

import model.FeeItem;
import pricing.TripPrice;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class PaymentSummaryFragment extends BaseFragment {

	/**
	 * Log tag, also used by PurchaseSubmitCallback and TicketEmailCallback.
	 */
	static final String TAG = PaymentSummaryFragment.class.getSimpleName();
	private PurchaseManager purchaseManager;
	/**
	 * Cache of purchased itineraries. PurchaseSubmitCallback reads and appends to it, and
	 * TicketEmailCallback reads schedules from it.
	 */
	SessionCache ticketCart;
	/**
	 * These formatters are static, so every instance shares them. The static block below sets
	 * their zone once, when the class loads.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm");
	private static SimpleDateFormat amPmFormat = new SimpleDateFormat("aa");
	private ComponentProvider dataHost;
	/**
	 * Package-private so the purchase callbacks can hide the loading view. It is cleared in
	 * onDestroyView.
	 */
	DialogHost loadingHost;
	@BindView(R.id.pay_now)
	Button payNowButton;
	@BindView(R.id.purchase_terms)
	CheckBox acceptTerms;
	@BindView(R.id.ticket_summary_label)
	TextView ticketSummaryLabelText;
	@BindView(R.id.breakdown_layout)
	LinearLayout breakdownLayout;
	@BindView(R.id.trip_type)
	TextView tripTypeText;
	@BindView(R.id.x_adult_text)
	TextView xAdultText;
	@BindView(R.id.x_child_text)
	TextView xChildText;
	@BindView(R.id.x_senior_text)
	TextView xSeniorText;
	@BindView(R.id.show_hide_taxes_and_fees_label)
	TextView showHideTaxesAndFeesText;
	@BindView(R.id.error_message)
	TextView errorMessageText;
	@BindView(R.id.subtotal_label)
	TextView subtotalLabelText;
	@BindView(R.id.subtotal_total)
	TextView subtotalTotalText;
	@BindView(R.id.subtotal_dollar_icon)
	TextView subtotalDollarIcon;
	@BindView(R.id.subtotal_total_decimal)
	TextView subtotalTotalDecimal;
	@BindView(R.id.taxes_and_fees_label)
	TextView taxesAndFeesLabelText;
	@BindView(R.id.taxes_and_fees_icon)
	TextView taxesAndFeesDollarIcon;
	@BindView(R.id.taxes_and_fees_total)
	TextView taxesAndFeesTotalText;
	@BindView(R.id.taxes_and_fees_decimal)
	TextView taxesAndFeesTotalDecimal;
	@BindView(R.id.state_tax_label)
	TextView stateTaxLabelText;
	@BindView(R.id.state_tax_total)
	TextView stateTaxTotalText;
	@BindView(R.id.state_tax_dollar_icon)
	TextView stateTaxDollarIcon;
	@BindView(R.id.state_tax_total_decimal)
	TextView stateTaxTotalDecimal;
	@BindView(R.id.fed_tax_total_label)
	TextView fedTaxLabelText;
	@BindView(R.id.fed_tax_total)
	TextView fedTaxTotalText;
	@BindView(R.id.fed_tax_dollar_icon)
	TextView fedTaxDollarIcon;
	@BindView(R.id.fed_tax_total_decimal)
	TextView fedTaxTotalDecimal;
	@BindView(R.id.total_bill_label)
	TextView yourTotalLabelText;
	@BindView(R.id.total_bill_total)
	TextView yourTotalText;
	@BindView(R.id.total_bill_dollar_icon)
	TextView yourDollarIcon;
	@BindView(R.id.total_bill_total_decimal)
	TextView yourTotalDecimal;
	@BindView(R.id.purchase_terms_label2)
	TextView purchaseTermsLabelText2;
	@BindView(R.id.departing_trip_label)
	TextView departTripLabel;
	@BindView(R.id.depart_timeline)
	TextView departTimelineText;
	@BindView(R.id.depart_depart_city)
	TextView departDepartCityText;
	@BindView(R.id.depart_depart_time)
	TextView departDepartTimeText;
	@BindView(R.id.depart_depart_ampm)
	TextView departDepartAmPmText;
	@BindView(R.id.depart_arrive_city)
	TextView departArriveCityText;
	@BindView(R.id.depart_arrive_time)
	TextView departArriveTimeText;
	@BindView(R.id.depart_arrive_ampm)
	TextView departArriveAmPmText;
	@BindView(R.id.return_trip_label)
	TextView returnTripLabel;
	@BindView(R.id.return_timeline)
	TextView returnTimelineText;
	@BindView(R.id.return_depart_city)
	TextView returnDepartCityText;
	@BindView(R.id.return_depart_time)
	TextView returnDepartTimeText;
	@BindView(R.id.return_depart_ampm)
	TextView returnDepartAmPmText;
	@BindView(R.id.return_arrive_city)
	TextView returnArriveCityText;
	@BindView(R.id.return_arrive_time)
	TextView returnArriveTimeText;
	@BindView(R.id.return_arrive_ampm)
	TextView returnArriveAmPmText;
	@BindView(R.id.return_layout)
	LinearLayout returnLayout;
	@BindView(R.id.fees_total_layout)
	LinearLayout feeTotalLayout;
	@BindView(R.id.purchase_terms_layout)
	LinearLayout purchaseTermsLayout;
	/**
	 * Persists the session after removeTicketFromCart edits it.
	 */
	Analytics cartStore;
	/**
	 * Used by PurchaseSubmitCallback to send the ticket email.
	 */
	BookingService bookingService;

	/**
	 * Used by PurchaseCallback to fetch details for the booked ticket.
	 */
	PaymentService paymentService;

	static {
		// Pins all three formatters to one zone, so a departure time reads the same on any device.
		dateFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		timeFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		amPmFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_payment_summary, container, false);

		// The object requireActivity() returns must implement both DialogHost and ComponentProvider, or these
		// casts throw ClassCastException.
		loadingHost = (DialogHost) requireActivity();

		// setViewComponent must run before initPurchaseManager, which takes the component from
		// getAppComponent and injects this fragment and the manager.
		dataHost = (ComponentProvider) requireActivity();
		AppComponent viewComponent = dataHost.getViewComponent();
		setViewComponent(viewComponent);
		initPurchaseManager();

		// Binding must come before every call below, because each of them writes to the bound
		// views.
		ButterKnife.bind(this, view);

		setupActionBar();

		applyTypefaces();

		// Must run before setupTermsLinks, which reads hasSpecialNeeds to pick the terms template
		// and link set.
		updateSpecialNeedsFlag();

		// Besides filling the price views, this stores the total on the app parameters.
		populateTotals();

		populateTripDetails();

		setupTermsLinks();

		// PayNearMe purchases show 'Reserve Now' on the button
		if (getAppParameters().getPaymentType().equals("PayNearMe")) {
			payNowButton.setText(R.string.reserve_now);
		}

		getAppParameters().setCurrentPage("PaymentSummaryFragment");
		this.eventTracker.trackScreen("Payment Summary");

		// A dialog stored on the shared AnalyticsTracker is shown once here. Clearing the pending
		// flag keeps a recreated view from showing it again.
		AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
		if (tracker.isPending()) {
			showOtherDetailsDialog(tracker.getTitle(), tracker.getMessage(), tracker.getTrackingTitle(), tracker.getUrl(), tracker.getButtonText());
			tracker.setPending(false);
		}
		return view;
	}

	/**
	 * Formats the link labels into a template string, then passes the same labels with matching
	 * spans to SpannableTextHelper. Both arrays are built in the same order, so label i goes with
	 * span i.
	 */
	private void setupTermsLinks() {

		ClickableSpan termsAndConditionsClick = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				openUrl("https://coachline.example/legal/terms-and-conditions-of-purchase-and-carriage?redirectFrom=App", "Web - Terms and Conditions");
			}
		};

		ClickableSpan privacyPolicyClick = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				openUrl("https://coachline.example/legal/privacy-policy/", "Web - Privacy Policy");
			}
		};

		ClickableSpan specialNeedsClick = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				openUrl("https://coachline.example/legal/special-needs-terms-and-conditions?redirectFrom=App", "Web - Special Needs Terms");
			}
		};
		ClickableSpan wasingtonLinkClick = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				openUrl("https://coachline.example/en/help-and-info/travel-info/your-rights-rules-on-board#b995d0d1-727c-494e-8a99-2aa292701e4d", "Web - Washington Terms");
			}
		};

		String termsText;
		String[] linkedStringTexts;
		ClickableSpan[] links;

		// With special needs, the template takes four labels and four spans, including the
		// special-needs link. Without them, it takes three, and that link is left out.
		if (getAppParameters().hasSpecialNeeds()) {
			termsText = String.format(getString(R.string.payment_page_terms_conditions),
				getString(R.string.terms_and_conditions), getString(R.string.privacy_policy),
				getString(R.string.special_need_term), getString(R.string.click_here_for_more_information));

			linkedStringTexts = new String[]{getString(R.string.terms_and_conditions),
				getString(R.string.privacy_policy), getString(R.string.special_need_term),
				getString(R.string.click_here_for_more_information)};

			links = new ClickableSpan[]{termsAndConditionsClick, privacyPolicyClick, specialNeedsClick, wasingtonLinkClick};
		} else {
			termsText = String.format(getString(R.string.payment_page_terms_conditions_no_special_need),
				getString(R.string.terms_and_conditions), getString(R.string.privacy_policy),
				getString(R.string.click_here_for_more_information));

			linkedStringTexts = new String[]{getString(R.string.terms_and_conditions),
				getString(R.string.privacy_policy), getString(R.string.click_here_for_more_information)};

			links = new ClickableSpan[]{termsAndConditionsClick, privacyPolicyClick, wasingtonLinkClick};
		}

		purchaseTermsLabelText2.setText(termsText);
		SpannableTextHelper.applyLinks(purchaseTermsLabelText2, linkedStringTexts, links);
	}

	/**
	 * The depart leg is always filled in. The return leg is filled in only when getReturnTrip() is
	 * non-null, and is hidden otherwise.
	 */
	private void populateTripDetails() {
		tripTypeText.setText(MoneyFormatter.getLocalizedText(requireActivity(), getAppParameters().getTripType()));
		setDepartTimeline(DateUtils.parseDate(getAppParameters().getDepartTrip().getDepartureDate()));
		setDepartDepartDetails(getAppParameters().getOriginCity(), DateUtils.parseDate(getAppParameters().getDepartTrip().getDepartureDate()));
		setDepartArriveDetails(getAppParameters().getDestinationCity(), DateUtils.parseDate(getAppParameters().getDepartTrip().getArrivalDate()));
		if (getAppParameters().getReturnTrip() != null) {
			setReturnTimeline(DateUtils.parseDate(getAppParameters().getReturnTrip().getDepartureDate()));
			// For the return leg the cities swap: it departs from the destination city and arrives
			// at the origin city.
			setReturnDepartDetails(getAppParameters().getDestinationCity(), DateUtils.parseDate(getAppParameters().getReturnTrip().getDepartureDate()));
			setReturnArriveDetails(getAppParameters().getOriginCity(), DateUtils.parseDate(getAppParameters().getReturnTrip().getArrivalDate()));
		} else {
			setReturnVisible(false);
		}
		showPassengerCounts();
	}

	/**
	 * The flag is reset first, so a value from an earlier visit cannot persist. It becomes true if
	 * any passenger has a non-null need other than the literal "No Special Need"; for example,
	 * needs of [null, "No Special Need"] leave it false.
	 */
	private void updateSpecialNeedsFlag(){
		getAppParameters().setHasSpecialNeeds(false);
		for (Passenger p : getAppParameters().getPassengers()) {
			if (p.getSpecialNeed() != null && !p.getSpecialNeed().equals("No Special Need")) {
				getAppParameters().setHasSpecialNeeds(true);
			}
		}
	}

	/**
	 * Each amount is split into a whole-dollar text and a cents text with MoneyFormatter. The
	 * taxes-and-fees headline is the sum of the tax total and the fee total, not a getter of its
	 * own.
	 */
	private void populateTotals() {
		TripPrice tripPrice = getAppParameters().getTripPrice();

		double fedTax = tripPrice.getFederalTax();
		fedTaxTotalText.setText(getString(R.string.dollar_decimal, MoneyFormatter.formatDollars(fedTax)));
		fedTaxTotalDecimal.setText(MoneyFormatter.formatCents(fedTax));

		double stateTax = tripPrice.getStateTax();
		stateTaxTotalText.setText(getString(R.string.dollar_decimal, MoneyFormatter.formatDollars(stateTax)));
		stateTaxTotalDecimal.setText(MoneyFormatter.formatCents(stateTax));

		// Fee rows are rebuilt here, inside feeTotalLayout, before the combined total is written.
		populateFeeRows(tripPrice.getFeeItems());

		double taxesAndFees = sumTaxesAndFees(tripPrice);
		taxesAndFeesTotalText.setText(getString(R.string.dollar_decimal, MoneyFormatter.formatDollars(taxesAndFees)));
		taxesAndFeesTotalDecimal.setText(MoneyFormatter.formatCents(taxesAndFees));

		double subtotal = tripPrice.getSubtotal();
		subtotalTotalText.setText(getString(R.string.dollar_decimal, MoneyFormatter.formatDollars(subtotal)));
		subtotalTotalDecimal.setText(MoneyFormatter.formatCents(subtotal));

		double total = tripPrice.getTotal();
		yourTotalText.setText(getString(R.string.dollar_decimal, MoneyFormatter.formatDollars(total)));
		yourTotalDecimal.setText(MoneyFormatter.formatCents(total));

		// Stores the total shown on screen, so later steps use the same amount.
		getAppParameters().setTotalAmount(total);


	}

	@OnClick
	public void onPayNowClick() {
		if (validateTerms()) {
			submitPurchase();
		}
	}

	/**
	 * When the box is unchecked, this sets the checkbox's content description, shows the inline
	 * error, and sends a focus event so accessibility services announce it. It returns false in
	 * that case and true otherwise.
	 */
	private boolean validateTerms() {
		boolean result = true;
		if (!acceptTerms.isChecked()) {
			result = false;
			acceptTerms.setContentDescription(getString(R.string.accept_terms_required));
			showErrorMessage(R.string.accept_terms_required, errorMessageText);
			acceptTerms.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}

		return result;
	}

	private void showPassengerCounts() {

		setPluralText(xAdultText, getAppParameters().getAdultCount(), R.plurals.x_adult_passengers);
		setPluralText(xChildText, getAppParameters().getChildCount(), R.plurals.x_child_passengers);
		setPluralText(xSeniorText, getAppParameters().getSeniorCount(), R.plurals.x_senior_passengers);
	}

	/**
	 * A count of zero or less leaves the view untouched, so its layout visibility applies. The
	 * count is passed twice: once to choose the plural form and once as the format argument, so a
	 * count of 2 picks the plural form with 2 filled in.
	 */
	private void setPluralText(TextView view, int passengerCount, int resId) {
		if (passengerCount > 0) {
			Typeface tf = getDetailTypeface();
			String text = getResources().getQuantityString(resId, passengerCount, passengerCount);
			view.setText(text);
			view.setVisibility(View.VISIBLE);
			view.setTypeface(tf);
		}
	}

	/**
	 * The text appears immediately. Accessibility focus follows 1500 ms later and is skipped if
	 * getActivity() is null or finishing, or isAdded() is false.
	 */
	final void showErrorMessage(@StringRes final int messageResId, final TextView messageView) {
		messageView.setText(messageResId);
		messageView.setVisibility(View.VISIBLE);

		// A Handler created with no arguments posts to the calling thread's looper, which is the
		// UI thread here.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
					return;
				}

				if (messageView != null) {
					messageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}
			}
		}, 1500);
	}

	/**
	 * Three typefaces come from the base class: one for amounts and labels, one for body text, and
	 * one for headings, trip details and the pay button.
	 */
	private void applyTypefaces() {
		Typeface oswaldRegularTf = getAmountTypeface();
		Typeface robotoRegularTf = getBodyTypeface();
		Typeface oswaldMediumTf = getHeadingTypeface();

		ticketSummaryLabelText.setTypeface(oswaldMediumTf);

		tripTypeText.setTypeface(robotoRegularTf);

		subtotalLabelText.setTypeface(oswaldRegularTf);
		subtotalTotalText.setTypeface(oswaldRegularTf);
		subtotalDollarIcon.setTypeface(oswaldRegularTf);
		subtotalTotalDecimal.setTypeface(oswaldRegularTf);

		taxesAndFeesLabelText.setTypeface(oswaldRegularTf);
		taxesAndFeesDollarIcon.setTypeface(oswaldRegularTf);
		taxesAndFeesTotalText.setTypeface(oswaldRegularTf);
		taxesAndFeesTotalDecimal.setTypeface(oswaldRegularTf);

		// Taxes and fees
		stateTaxLabelText.setTypeface(oswaldRegularTf);
		stateTaxTotalText.setTypeface(oswaldRegularTf);
		stateTaxDollarIcon.setTypeface(oswaldRegularTf);
		stateTaxTotalDecimal.setTypeface(oswaldRegularTf);

		fedTaxLabelText.setTypeface(oswaldRegularTf);
		fedTaxTotalText.setTypeface(oswaldRegularTf);
		fedTaxDollarIcon.setTypeface(oswaldRegularTf);
		fedTaxTotalDecimal.setTypeface(oswaldRegularTf);

		yourTotalLabelText.setTypeface(oswaldRegularTf);
		yourTotalText.setTypeface(oswaldRegularTf);
		yourDollarIcon.setTypeface(oswaldRegularTf);
		yourTotalDecimal.setTypeface(oswaldRegularTf);

		errorMessageText.setTypeface(robotoRegularTf);
		payNowButton.setTypeface(oswaldMediumTf);

		// Depart Trip Details
		departTripLabel.setTypeface(oswaldRegularTf);
		departTimelineText.setTypeface(oswaldMediumTf);
		departDepartCityText.setTypeface(oswaldMediumTf);
		departDepartTimeText.setTypeface(oswaldMediumTf);
		departDepartAmPmText.setTypeface(oswaldMediumTf);
		departArriveCityText.setTypeface(oswaldMediumTf);
		departArriveTimeText.setTypeface(oswaldMediumTf);
		departArriveAmPmText.setTypeface(oswaldMediumTf);

		// Return Trip Details
		returnTripLabel.setTypeface(oswaldRegularTf);
		returnTimelineText.setTypeface(oswaldMediumTf);
		returnDepartCityText.setTypeface(oswaldMediumTf);
		returnDepartTimeText.setTypeface(oswaldMediumTf);
		returnDepartAmPmText.setTypeface(oswaldMediumTf);
		returnArriveCityText.setTypeface(oswaldMediumTf);
		returnArriveTimeText.setTypeface(oswaldMediumTf);
		returnArriveAmPmText.setTypeface(oswaldMediumTf);
	}

	/**
	 * Removes only the first cart item whose ticket id equals targetTicketId, which must not be
	 * null. Then it writes the list back and saves the session. When data is null, nothing is
	 * changed or saved.
	 */
	final void removeTicketFromCart(String targetTicketId, SessionData data) {
		SessionData cart = data;
		if (cart != null) {
			Cart stm = cart.getCart();
			ArrayList<CartItem> tm = stm.getItems();
			for (int i = 0; i < tm.size(); i++) {

				CartItem temp = stm.getItem(i);

				String ticketId = targetTicketId;
				String garbage = temp.getTicketId();
				if (ticketId.equals(garbage)) {
					// The loop stops right after the removal, so the shifted indexes are never
					// read.
					tm.remove(i);
					break;
				}
			}

			// Update the session
			cart.setCartItems(tm);
			// Saves the whole session, not just the cart, through cartStore.
			this.cartStore.saveSession(requireActivity(), data);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the host references once the view is gone. The callbacks use loadingHost, so they
		// check isUnavailable first.
		dataHost = null;
		loadingHost = null;
	}

	private void initPurchaseManager() {
		// The manager gets the application context rather than the activity, along with the shared
		// app parameters.
		purchaseManager = new PurchaseManager(
			requireActivity().getApplicationContext(),
			getAppParameters()
		);

		AppComponent appComponent = getAppComponent();

		// The component is set on the manager before injection into the fragment and the manager.
		purchaseManager.setComponent(appComponent);

		appComponent.inject(this);
		appComponent.injectPurchaseManager(purchaseManager);
	}

	private void submitPurchase() {

		// The loading view stays up until PurchaseCallback.onFailure or PurchaseSubmitCallback
		// hides it.
		loadingHost.showCancelableLoading(null);
		purchaseManager.purchase(
			new PurchaseCallback(this)
		);
	}

	/**
	 * Shows an alert with the given title and message. Tapping its button dismisses it and
	 * navigates to the schedule screen.
	 */
	public void showErrorDialog(int title, int msg) {
		DialogInterface.OnClickListener callback = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				Navigator.navigate(requireActivity(), "ScheduleMain", 1);
			}
		};

		showAlert(title, msg, callback, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up arrow, enabled in setupActionBar, behaves like the back button.
			case android.R.id.home:
				requireActivity().onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Without a booking in the response, the itinerary is built from the app parameters plus the
	 * response. With a booking, it is built from the response alone.
	 */
	final Itinerary buildReservation(PurchaseResponse reservationTicket) {
		if (reservationTicket.getBooking() == null) {
			return ItineraryFactory.buildFromParameters(getAppParameters(), reservationTicket);
		}
		else {
			return ItineraryFactory.buildFromResponse(reservationTicket);
		}
	}

	/**
	 * Each double goes through String.valueOf into a BigDecimal, so the sum uses the short decimal
	 * forms. For example, 0.1 plus 0.2 gives 0.3 here, where plain double addition gives
	 * 0.30000000000000004.
	 */
	private double sumTaxesAndFees(TripPrice tripPrice) {
		BigDecimal taxesDecimal = new BigDecimal(String.valueOf(tripPrice.getTaxTotal()));
		BigDecimal feesDecimal = new BigDecimal(String.valueOf(tripPrice.getFeeTotal()));

		return taxesDecimal.add(feesDecimal).doubleValue();
	}

	private void populateFeeRows(ArrayList<FeeItem> feeInfo) {
		LayoutInflater li = LayoutInflater.from(requireActivity());

		// A null list leaves any existing rows in place. A non-null list clears them and adds one
		// inflated row per fee.
		if (feeInfo != null) {
			Typeface oswaldRegularTf = getAmountTypeface();
			Typeface robotoRegularTf = getDetailTypeface();

			feeTotalLayout.removeAllViews();

			for (FeeItem feeItem : feeInfo) {
				// Fees of zero or less get no row.
				if (feeItem.getAmount() <= 0){
					continue;
				}

				purchaseTermsLabelText2.setTypeface(robotoRegularTf);
				final View feeView = li.inflate(R.layout.payment_fee_row, feeTotalLayout, false);

				TextView fedLabelText = (TextView) feeView.findViewById(R.id.fees_label);
				fedLabelText.setTypeface(oswaldRegularTf);
				fedLabelText.setText(MoneyFormatter.getLocalizedText(requireActivity(), feeItem.getLabel()));

				TextView fedTotalText = (TextView) feeView.findViewById(R.id.fee_total);
				fedTotalText.setTypeface(oswaldRegularTf);
				fedTotalText.setText(getString(R.string.dollar_decimal, MoneyFormatter.formatDollars(feeItem.getAmount())));

				TextView feeDollarIcon = (TextView) feeView.findViewById(R.id.fee_dollar_icon);
				feeDollarIcon.setTypeface(oswaldRegularTf);

				TextView fedTotalDecimal = (TextView) feeView.findViewById(R.id.fee_total_decimal);
				fedTotalDecimal.setTypeface(oswaldRegularTf);
				fedTotalDecimal.setText(MoneyFormatter.formatCents(feeItem.getAmount()));

				feeTotalLayout.addView(feeView);
			}

		}
	}

	@OnClick
	public void showHideFeesAndTaxesTap() {
		// The toggle state is read from the label text. If the label shows the show-breakdown
		// string, the breakdown expands and the label switches to hide; any other text collapses
		// it. The label must start as one of these two strings.
		String currentText = showHideTaxesAndFeesText.getText().toString();
		boolean isShowing = currentText.equals(getString(R.string.show_breakdown));
		breakdownLayout.setVisibility(isShowing ? View.VISIBLE : View.GONE);
		showHideTaxesAndFeesText.setText(isShowing ? R.string.hide_breakdown : R.string.show_breakdown);
	}

	@Override
	public void openUrl(String url, String tag) {
		Bundle bundle = new Bundle();
		bundle.putString("key_url", url);
		bundle.putString("ga_tag", tag);
		Navigator.navigateWithArgs(requireActivity(), "GeneralWebViewPage", 2, bundle);
	}

	public void showOtherDetailsDialog(String title, String message, final String titleTrack, final String url, String button) {

		// The button opens the URL and tracks an event only when url is not empty. Otherwise the
		// listener is null.
		DialogInterface.OnClickListener okClick = StringUtils.isNotEmpty(url) ? new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openUrl(url, "Web - Other Details");
				eventTracker.trackEvent(String.format("Payment Screen Modal - %s", titleTrack));
			}
		} : null;

		DialogHelper.showDialog(getContext(), title, message, titleTrack, button, true, okClick);
	}

	public void setDepartTimeline(Date depart) {
		departTimelineText.setText(dateFormat.format(depart));
	}

	public void setReturnTimeline(Date depart) {
		returnTimelineText.setText(dateFormat.format(depart));
	}

	public void setReturnVisible(boolean visible) {
		returnTimelineText.setVisibility(visible ? View.VISIBLE : View.GONE);
		returnLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Names of 18 characters or more are cut to their first 15 characters and passed to
	 * x_ellipsis; a 20-character name shows 15 characters. Names of 16 or 17 characters are shown
	 * whole. A null city throws at length().
	 */
	public void setDepartDepartDetails(String depart, Date departDepartDate) {
		departDepartCityText.setText(depart);
		departDepartTimeText.setText(timeFormat.format(departDepartDate));
		departDepartAmPmText.setText(DateUtils.formatAmPm(amPmFormat.format(departDepartDate)));

		if (depart.length() >= 18) {
			String city = depart.substring(0, 15);
			departDepartCityText.setText(getString(R.string.x_ellipsis, city));
		}
	}

	/**
	 * Same truncation rule as setDepartDepartDetails, applied to the arrival city of the depart
	 * leg.
	 */
	public void setDepartArriveDetails(String arrive, Date departArriveDate) {
		departArriveCityText.setText(arrive);
		departArriveTimeText.setText(timeFormat.format(departArriveDate));
		departArriveAmPmText.setText(DateUtils.formatAmPm(amPmFormat.format(departArriveDate)));
		if (arrive.length() >= 18) {
			String city = arrive.substring(0, 15);
			departArriveCityText.setText(getString(R.string.x_ellipsis, city));
		}
	}

	/**
	 * Same truncation rule as setDepartDepartDetails, applied to the departure city of the return
	 * leg.
	 */
	public void setReturnDepartDetails(String depart, Date departDepartDate) {
		returnDepartCityText.setText(depart);
		returnDepartTimeText.setText(timeFormat.format(departDepartDate));
		returnDepartAmPmText.setText(DateUtils.formatAmPm(amPmFormat.format(departDepartDate)));
		if (depart.length() >= 18) {
			String city = depart.substring(0, 15);
			returnDepartCityText.setText(getString(R.string.x_ellipsis, city));
		}
	}

	/**
	 * Same truncation rule as setDepartDepartDetails, applied to the arrival city of the return
	 * leg.
	 */
	public void setReturnArriveDetails(String arrive, Date departDepartDate) {
		returnArriveCityText.setText(arrive);
		returnArriveTimeText.setText(timeFormat.format(departDepartDate));
		returnArriveAmPmText.setText(DateUtils.formatAmPm(amPmFormat.format(departDepartDate)));
		if (arrive.length() >= 18) {
			String city = arrive.substring(0, 15);
			returnArriveCityText.setText(getString(R.string.x_ellipsis, city));
		}
	}

	public void setupActionBar() {
		// requireActivity() must return an AppCompatActivity here, or the cast throws.
		AppCompatActivity activiuty = (AppCompatActivity) requireActivity();

		ActionBar actionBar = activiuty.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		// The options menu must be enabled for onOptionsItemSelected to receive the up-arrow
		// press.
		setHasOptionsMenu(true);
		requireActivity().setTitle(R.string.payment);
	}
}
