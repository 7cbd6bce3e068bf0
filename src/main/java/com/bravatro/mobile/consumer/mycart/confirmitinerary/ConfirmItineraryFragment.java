/*
 * Shows the confirm-itinerary screen before checkout: departure and optional return legs,
 * passenger counts, the price breakdown and a promotional banner. The fragment is the passive view
 * of a ConfirmItineraryPresenter built in onCreateView; the presenter drives display through the
 * show/set callbacks, and the fragment forwards button taps back to it. Navigation goes out
 * through Navigator or PaymentDetailsActivity, and dialogs and loading overlays go through the
 * host activity. All date and time text comes from three static formatters pinned to one time
 * zone, so the device zone never changes what is shown. The presenter and host references exist
 * only between onCreateView and onDestroyView.
 */
package com.bravatro.mobile.consumer.mycart.confirmitinerary;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import navigation.ComponentProvider;
import navigation.DialogHost;
import navigation.Navigator;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.purchase.paymentdetails.PaymentDetailsActivity;

import analytics.Analytics;
import di.AppComponent;

import pricing.PriceDisplayListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import ui.DateUtils;
import ui.DialogHelper;
import ui.MoneyFormatter;
import ui.StringUtils;

import model.FeeItem;

public class ConfirmItineraryFragment extends BaseFragment implements ConfirmItineraryPresenter.ConfirmItineraryView,
		PriceDisplayListener {
	
	/**
	 * Shared by every instance and pinned to America/Chicago in the static block below, so a
	 * departure is shown as that zone's wall-clock time whatever zone the device uses.
	 */
	private static SimpleDateFormat departDateFormat = new SimpleDateFormat("MMM d, yyyy");
	/**
	 * Hour and minute only, with no AM/PM marker; the marker is formatted separately by amPmFormat
	 * so the two can sit in separate views.
	 */
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm");
	private static SimpleDateFormat amPmFormat = new SimpleDateFormat("aa");

	static {
		// Runs once at class load, before any instance can format a date, so all three formatters
		// agree on the zone.
		departDateFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		timeFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		amPmFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
	}

	@BindView(R.id.check_out)
	Button checkoutButton;
	@BindView(R.id.change_route_or_time_departure)
	Button changeRouteOrTimeDeparture;
	@BindView(R.id.change_route_or_time_return)
	Button changeRouteOrTimeReturn;
	@BindView(R.id.member_signin)
	TextView signInMsgText;
	@BindView(R.id.ll_promotional_banner)
	LinearLayout llPromotionalBanner;
	@BindView(R.id.txt_promotional_header)
	TextView txtPromotionalHeader;
	@BindView(R.id.txt_promotional_message)
	TextView txtPromotionalMessage;
	@BindView(R.id.your_trip_summary)
	TextView yourTripSummaryLabel;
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
	@BindView(R.id.trip_type)
	TextView tripTypeText;
	@BindView(R.id.x_adult_text)
	TextView xAdultText;
	@BindView(R.id.x_child_text)
	TextView xChildText;
	@BindView(R.id.x_senior_text)
	TextView xSeniorText;
	/**
	 * Each amount is split across views: a dollar icon, a whole-dollar part from
	 * MoneyFormatter.formatDollars, and a cents part from formatCents.
	 */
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
	/**
	 * Despite its name this is the layout around the taxes-and-fees label; setFocusOrder points
	 * focus at its id.
	 */
	@BindView(R.id.taxes_and_fees_label_layout)
	LinearLayout taxesAndFeesText;
	@BindView(R.id.taxes_and_fees_total)
	TextView taxesAndFeesTotalText;
	@BindView(R.id.taxes_and_fees_icon)
	TextView taxesAndFeesDollarIcon;
	@BindView(R.id.taxes_and_fees_decimal)
	TextView taxesAndFeesTotalDecimal;
	@BindView(R.id.show_hide_taxes_and_fees_label)
	TextView showHideTaxesAndFeesText;
	@BindView(R.id.breakdown_layout)
	LinearLayout breakdownLayout;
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
	@BindView(R.id.fees_total_layout)
	LinearLayout feeTotalLayout;
	@BindView(R.id.refundable_disclaimer)
	TextView refundableDisclaimerText;
	@BindView(R.id.total_bill_label)
	TextView yourTotalLabelText;
	@BindView(R.id.total_bill_total)
	TextView yourTotalText;
	@BindView(R.id.total_bill_dollar_icon)
	TextView yourDollarIcon;
	@BindView(R.id.total_bill_total_decimal)
	TextView yourTotalDecimal;
	@BindView(R.id.signin_button)
	LinearLayout signInLayout;

	/**
	 * Created in onCreateView and set to null in onDestroyView; the click handlers that check for
	 * null rely on this to ignore taps after the view is gone.
	 */
	private ConfirmItineraryPresenter presenter;
	/**
	 * The host activity cast to DialogHost; it shows and hides the loading overlay.
	 */
	private DialogHost drawerHost;
	private ComponentProvider purchaseHost;

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		// Dependencies are injected before ButterKnife binds the views. Both host casts throw
		// ClassCastException unless the host activity implements DialogHost and ComponentProvider.
		View view = inflater.inflate(R.layout.fragment_confirm_itinerary, container, false);
		getInjector().inject(this);

		ButterKnife.bind(this, view);

		drawerHost = (DialogHost) getHostActivity();
		purchaseHost = (ComponentProvider) getHostActivity();
		// The purchase component comes from the host so the booking state can be shared with the
		// other purchase screens.
		setPurchaseComponent(purchaseHost.getComponent());

		Context context = getHostActivity().getApplicationContext();
		// The application context goes to the presenter, so it holds no reference to the activity.
		// The view is attached and start() is called before the navigator is set, so any
		// navigation start() triggers runs with no navigator yet.
		presenter = new ConfirmItineraryPresenter(context, getTracker());
		presenter.attachView(this);
		presenter.start();
		presenter.setNavigator(this);

		// State is restored only when the fragment is being recreated; on a first launch the
		// presenter keeps what start() produced.
		if (savedInstanceState != null) {
			presenter.restoreState();
		}

		// MoneyFormatter is initialised here, before any amount callback formats money.
		MoneyFormatter.init(getHostActivity());
		getTracker().trackScreen("ConfirmItinerary");
		Analytics.logScreen("Confirm Itinerary");
		setNavigationVisible(true);
		return view;
	}

	@Override
	public void onBackPressed() {
		getHostActivity().onBackPressed();
	}

	/**
	 * A count of zero or less leaves the view untouched, including its visibility. For 3 adults
	 * the plural string chosen for quantity 3 is formatted with 3 as its argument.
	 */
	private void showPassengerText(final TextView textView, final int numberOfPassengers,
			final int pluralId) {
		if (numberOfPassengers > 0) {
			Typeface serviceTypeface = getPassengerTypeface();
			textView.setText(getResources().getQuantityString(pluralId, numberOfPassengers,
					numberOfPassengers));
			textView.setVisibility(View.VISIBLE);
			textView.setTypeface(serviceTypeface);
		}
	}

	@OnClick
	public void signInTap() {
		if (presenter != null) {
			presenter.signIn();
		}
	}

	@Override
	public void openSignIn() {
		Bundle bundle = new Bundle();
		// The flag tells the sign-in screen it was opened from this one; the 0 passed below is the
		// navigation flags value.
		bundle.putBoolean("isFromConfirmItinerary", true);
		Navigator.navigateWithExtras(getHostActivity(), "SignInPage", 0, bundle);
	}

	@OnClick
	public void changeRouteOrTimeDepartureTap() {
		if (presenter != null) {
			presenter.changeDeparture();
		}
	}

	@OnClick
	public void changeRouteOrTimeReturnTap() {
		if (presenter != null) {
			presenter.changeReturn();
		}
	}

	@OnClick
	public void checkoutTap() {
		if (presenter != null) {
			presenter.checkout();
		}
	}

	/**
	 * Toggling is left to the presenter, which can read the current state through
	 * isBreakdownVisible and apply it with setBreakdownVisible.
	 */
	@OnClick
	public void showHideFeesAndTaxesTap() {
		presenter.toggleBreakdown();
	}

	@Override
	public void hideSignIn() {
		signInLayout.setVisibility(ViewGroup.GONE);
	}

	/**
	 * The breakdown's open or closed state is not stored in a field; it is read back from the
	 * layout's visibility.
	 */
	@Override
	public boolean isBreakdownVisible() {
		return breakdownLayout.getVisibility() == View.VISIBLE;
	}

	@Override
	public void setBreakdownVisible(final boolean visible) {
		// The label text and the accessibility description are switched together with the layout,
		// so the control always names the action it will perform next.
		breakdownLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		showHideTaxesAndFeesText.setText(visible ? R.string.hide_breakdown : R.string.show_breakdown);
		showHideTaxesAndFeesText.setContentDescription(getString(visible
				? R.string.hide_breakdown_content_description
				: R.string.show_breakdown_content_description));
	}

	@Override
	public void applyTypefaces() {
		// Medium is used for headings, times and cities, book for labels and money, and semi-bold
		// only for the trip type.
		Typeface mediumTypeface = getMediumTypeface();
		Typeface bookTypeface = getBookTypeface();

		signInMsgText.setTypeface(bookTypeface);
		yourTripSummaryLabel.setTypeface(mediumTypeface);
		departTripLabel.setTypeface(bookTypeface);
		departTimelineText.setTypeface(mediumTypeface);
		departDepartCityText.setTypeface(mediumTypeface);
		departDepartTimeText.setTypeface(mediumTypeface);
		departDepartAmPmText.setTypeface(mediumTypeface);
		departArriveCityText.setTypeface(mediumTypeface);
		departArriveTimeText.setTypeface(mediumTypeface);
		departArriveAmPmText.setTypeface(mediumTypeface);
		changeRouteOrTimeDeparture.setTypeface(bookTypeface);
		returnTripLabel.setTypeface(bookTypeface);
		returnTimelineText.setTypeface(mediumTypeface);
		returnDepartCityText.setTypeface(mediumTypeface);
		returnDepartTimeText.setTypeface(mediumTypeface);
		returnDepartAmPmText.setTypeface(mediumTypeface);
		returnArriveCityText.setTypeface(mediumTypeface);
		returnArriveTimeText.setTypeface(mediumTypeface);
		returnArriveAmPmText.setTypeface(mediumTypeface);
		changeRouteOrTimeReturn.setTypeface(bookTypeface);
		tripTypeText.setTypeface(getSemiBoldTypeface());
		subtotalLabelText.setTypeface(bookTypeface);
		subtotalTotalText.setTypeface(bookTypeface);
		subtotalDollarIcon.setTypeface(bookTypeface);
		subtotalTotalDecimal.setTypeface(bookTypeface);
		taxesAndFeesLabelText.setTypeface(bookTypeface);
		taxesAndFeesTotalText.setTypeface(bookTypeface);
		taxesAndFeesDollarIcon.setTypeface(bookTypeface);
		taxesAndFeesTotalDecimal.setTypeface(bookTypeface);
		stateTaxLabelText.setTypeface(bookTypeface);
		stateTaxTotalText.setTypeface(bookTypeface);
		stateTaxDollarIcon.setTypeface(bookTypeface);
		stateTaxTotalDecimal.setTypeface(bookTypeface);
		fedTaxLabelText.setTypeface(bookTypeface);
		fedTaxTotalText.setTypeface(bookTypeface);
		fedTaxDollarIcon.setTypeface(bookTypeface);
		fedTaxTotalDecimal.setTypeface(bookTypeface);
		showHideTaxesAndFeesText.setTypeface(bookTypeface);
		yourTotalLabelText.setTypeface(bookTypeface);
		yourTotalText.setTypeface(bookTypeface);
		yourDollarIcon.setTypeface(bookTypeface);
		yourTotalDecimal.setTypeface(bookTypeface);
		checkoutButton.setTypeface(mediumTypeface);
		// Applying typefaces also makes the checkout button visible; setCheckoutVisible can hide
		// it again later.
		checkoutButton.setVisibility(View.VISIBLE);
		txtPromotionalHeader.setTypeface(mediumTypeface);
		txtPromotionalMessage.setTypeface(bookTypeface);
	}

	@Override
	public void updateTitle() {
		// The back arrow is shown only if the host is a DrawerActivity; the navigation setting and
		// title are applied to any host.
		Activity activity = getHostActivity();
		if (activity instanceof DrawerActivity) {
			((DrawerActivity) activity).showBackNavigation();
		}

		setNavigationVisible(false);
		activity.setTitle(R.string.confirm_itinerary);
	}

	@Override
	public void trackScreen(String screenName) {
		getTracker().trackScreen(screenName);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenter is detached before the references are dropped, so it stops calling back
		// into views that no longer exist.
		presenter.detachView();
		presenter = null;
		purchaseHost = null;
		drawerHost = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Edit trip is handled here and consumed by returning true; any other item goes to the
		// superclass.
		if (item.getItemId() == R.id.action_edit_trip) {
			Navigator.navigate(getHostActivity(), "ScheduleMain", 1);
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The booking menu is inflated before super, so the superclass sees these items already in
		// the menu.
		inflater.inflate(R.menu.menu_booking, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void showPassengerCounts(int adultCount, int childCount, int seniorCount) {

		// Each count is handled on its own; a zero count leaves its row as the layout set it.
		TextView tvAdultText = xAdultText;
		TextView tvChildText = xChildText;
		TextView tvSeniorText = xSeniorText;
		showPassengerText(tvAdultText, adultCount, R.plurals.x_adult_passengers);
		showPassengerText(tvChildText, childCount, R.plurals.x_child_passengers);
		showPassengerText(tvSeniorText, seniorCount, R.plurals.x_senior_passengers);
	}

	@Override
	public void clearProgress() {
		drawerHost.hideLoadingView();
	}

	@Override
	public void showProgress() {
		// A null is passed as the argument to the cancelable loading overlay.
		drawerHost.showCancelableLoading(null);
	}

	@Override
	public void setCheckoutVisible(boolean visible) {
		// INVISIBLE rather than GONE, so the button's space is kept and the layout does not shift
		// when it is hidden.
		checkoutButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void showTripType(String tripType) {
		// MoneyFormatter.getLabel maps the trip type to a string resource id, and setText(int)
		// then needs a valid resource id.
		int label = MoneyFormatter.getLabel(getHostActivity(), tripType);
		tripTypeText.setText(label);
	}

	@Override
	public void showDepartCity(String city, Date depart) {
		// Names of 18 characters or more are replaced by their first 15 characters in the
		// x_ellipsis format. A 20-character name shows characters 0 to 14; a 17-character name is
		// shown whole.
		departDepartCityText.setText(city);
		departDepartTimeText.setText(timeFormat.format(depart));
		departDepartAmPmText.setText(DateUtils.formatAmPm(amPmFormat.format(depart)));

		// Shorten long city names
		if(city.length()>=18)
			departDepartCityText.setText(formatString(R.string.x_ellipsis, city.substring(0,15)));

	}

	@Override
	public void showArriveDepartDetails(String city, Date arrive) {
		// Uses the same truncation as the departure city: 18 characters or more are cut to 15 and
		// passed through x_ellipsis.
		departArriveCityText.setText(city);
		departArriveTimeText.setText(timeFormat.format(arrive));
		departArriveAmPmText.setText(DateUtils.formatAmPm(amPmFormat.format(arrive)));

		// Shorten long city names
		if(city.length()>=18)
			departArriveCityText.setText(formatString(R.string.x_ellipsis, city.substring(0,15)));


	}

	@Override
	public void showReturnDepartDetails(String city, Date depart) {
		// The return leg repeats the departure logic with the return views; its visibility is
		// controlled separately by setReturnVisible.
		returnDepartCityText.setText(city);
		returnDepartTimeText.setText(timeFormat.format(depart));
		returnDepartAmPmText.setText(DateUtils.formatAmPm(amPmFormat.format(depart)));

		// Shorten long city names
		if(city.length()>=18)
			returnDepartCityText.setText(formatString(R.string.x_ellipsis, city.substring(0,15)));


	}

	@Override
	public void showReturnArriveDetails(String city, Date arrive) {
		// The same 18 and 15 character truncation applies here.
		returnArriveCityText.setText(city);
		returnArriveTimeText.setText(timeFormat.format(arrive));
		returnArriveAmPmText.setText(DateUtils.formatAmPm(amPmFormat.format(arrive)));

		// Shorten long city names
		if(city.length()>=18)
			returnArriveCityText.setText(formatString(R.string.x_ellipsis, city.substring(0,15)));

	}

	@Override
	public void showDepartDate(Date date) {
		// Formatted in the pinned zone, for example "Mar 5, 2024"-style month, day and year text.
		departTimelineText.setText(departDateFormat.format(date));
	}

	@Override
	public void showReturnDate(Date date) {
		returnTimelineText.setText(departDateFormat.format(date));
	}

	@Override
	public void setReturnVisible(boolean visible) {
		// The return date and the whole return block are hidden together; GONE removes their space
		// for one-way trips.
		returnTimelineText.setVisibility(visible ? View.VISIBLE : View.GONE);
		returnLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showSubtotal(double subtotal) {
		// The spoken description joins the dollar string and the raw double by string
		// concatenation, so 12.5 is read as 12.5 and 12.0 as 12.0, not as a money-formatted
		// amount.
		subtotalTotalText.setText(formatString(R.string.dollar_decimal,
				MoneyFormatter.formatDollars(subtotal)));
		subtotalTotalDecimal.setText(MoneyFormatter.formatCents(subtotal));
		subtotalLabelText.setContentDescription(String.format(getString(R.string.cd_subtotal),
				getString(R.string.dollar) + subtotal));
	}

	@Override
	public void showTaxesAndFees(double total) {

		// Same split display as the subtotal; the description again uses the raw double appended
		// to the dollar string.
		taxesAndFeesTotalText.setText(formatString(R.string.dollar_decimal,
				MoneyFormatter.formatDollars(total)));
		taxesAndFeesTotalDecimal.setText(MoneyFormatter.formatCents(total));
		taxesAndFeesLabelText.setContentDescription(String.format(
				getString(R.string.cd_taxes_and_fees), getString(R.string.dollar) + total));
	}

	@Override
	public void showFees(ArrayList<FeeItem> fees) {
		// A null list adds nothing. Fees of zero or less are skipped, so only positive charges get
		// a row. Each row is appended to whatever feeTotalLayout already holds.
		LayoutInflater inflater = LayoutInflater.from(getHostActivity());
		if (fees != null) {
			Typeface bookTypeface = getBookTypeface();
			for (FeeItem fee : fees) {
				if (fee.getAmount() > 0) {
					// The row is inflated with the parent passed only for layout parameters and
					// attachToRoot false; it is added explicitly at the end of the loop body.
					View feeLayout = inflater.inflate(R.layout.payment_fee_row, feeTotalLayout,
							false);
					TextView feeLabel = (TextView) feeLayout.findViewById(R.id.fees_label);
					feeLabel.setTypeface(bookTypeface);
					// The fee name is mapped to a string resource. The label's resolved text is
					// then read back into the content description, so the description always
					// matches what is shown.
					int label = MoneyFormatter.getLabel(getHostActivity(), fee.getName());
					feeLabel.setText(label);
					TextView totalFees = (TextView) feeLayout.findViewById(R.id.fee_total);
					totalFees.setTypeface(bookTypeface);
					totalFees.setText(formatString(R.string.dollar_decimal,
							MoneyFormatter.formatDollars(fee.getAmount())));
					TextView dollarIcon = (TextView) feeLayout.findViewById(R.id.fee_dollar_icon);
					dollarIcon.setTypeface(bookTypeface);
					TextView totalDecimals = (TextView) feeLayout
							.findViewById(R.id.fee_total_decimal);
					totalDecimals.setTypeface(bookTypeface);
					totalDecimals.setText(MoneyFormatter.formatCents(fee.getAmount()));
					feeLabel.setContentDescription(String.format(getString(R.string.cd_fee_label),
							getString(R.string.dollar) + fee.getAmount(), feeLabel.getText()
									.toString()));
					feeTotalLayout.addView(feeLayout);
				}
			}
		}
	}

	@Override
	public void showStateTax(double stateTax) {

		// Formatted like the other amounts; it sits inside the breakdown layout, so it is only
		// visible while the breakdown is open.
		stateTaxTotalText.setText(formatString(R.string.dollar_decimal,
				MoneyFormatter.formatDollars(stateTax)));
		stateTaxTotalDecimal.setText(MoneyFormatter.formatCents(stateTax));
		stateTaxLabelText.setContentDescription(String.format(getString(R.string.cd_state),
				getString(R.string.dollar) + stateTax));
	}

	@Override
	public void showFederalTax(double federalTax) {

		// Same as the state tax, using the federal tax views and description string.
		fedTaxTotalText.setText(formatString(R.string.dollar_decimal,
				MoneyFormatter.formatDollars(federalTax)));
		fedTaxTotalDecimal.setText(MoneyFormatter.formatCents(federalTax));
		fedTaxLabelText.setContentDescription(String.format(getString(R.string.cd_federal),
				getString(R.string.dollar) + federalTax));
	}

	@Override
	public void setRefundableDisclaimerVisible(boolean visible) {
		refundableDisclaimerText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showYourTotal(double total) {
		// The grand total uses the same dollar and cents split and the same raw-double description
		// as the other amounts.
		yourTotalText.setText(formatString(R.string.dollar_decimal,
				MoneyFormatter.formatDollars(total)));
		yourTotalDecimal.setText(MoneyFormatter.formatCents(total));
		yourTotalLabelText.setContentDescription(String.format(getString(R.string.cd_your_total),
				getString(R.string.dollar) + total));
	}

	@Override
	public void showFareConflictDialog(double fare, double newFare) {
		// String.valueOf of a double gives plain Java text, so 45.0 becomes "45.0" and 45.5
		// becomes "45.5" in the message.
		String oldFarePrice = String.valueOf(fare);
		String newFarePrice = String.valueOf(newFare);
		// The title, the message and two button labels are passed here; the slot before the last
		// is null and the last listener dismisses the dialog and calls searchAgain(false).
		showDialog(
				getString(R.string.information),
				formatString(R.string.fare_conflict_information, oldFarePrice,
						newFarePrice),
				R.string.continue_purchase,
				R.string.modift_search,
				null,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						presenter.searchAgain(false);
					}
				});
	}

	@Override
	public void showSearchAgainDialog(int title,
									  int message,
									  final boolean sameActivity) {
		// Only one button is offered and false is passed for the flag after it; the button
		// dismisses and calls searchAgain with the sameActivity value captured when the dialog was
		// built.
		DialogHelper.showDialog(getContext(),
				getString(title),
				getString(message),
				getString(R.string.try_search_again),
				null,
				false,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						presenter.searchAgain(sameActivity);
					}
				},
				null
		);
	}

	@Override
	public void showConfirmDialog(int message) {
		// With a title of 0, the positive listener tells the presenter first and then dismisses;
		// false is passed as the final argument.
		showChoiceDialog(0, message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				presenter.onDialogConfirmed();
				dialog.dismiss();
			}
		}, false);
	}

	@Override
	public void openPaymentDetails(int requestCode) {
		// The booking comes from the fragment base class, and the request code is passed on so the
		// result can be matched when the payment screen returns.
		PaymentDetailsActivity.start(getHostActivity(), getBooking(), requestCode);
	}

	@Override
	public void showPromotionalBanner(String ribbon, String promo) {
		// A blank promo hides the whole banner even when a ribbon is present. A non-blank promo
		// with a blank ribbon shows the message without a header.
		if (StringUtils.isNotBlank(promo)) {
			llPromotionalBanner.setVisibility(View.VISIBLE);
			// the promo message can contain links
			txtPromotionalMessage.setMovementMethod(LinkMovementMethod.getInstance());
			// Compact HTML mode parses the markup, and LinkMovementMethod makes its links respond
			// to taps.
			txtPromotionalMessage.setText(HtmlCompat.fromHtml(promo, HtmlCompat.FROM_HTML_MODE_COMPACT));
			if (StringUtils.isNotBlank(ribbon)) {
				txtPromotionalHeader.setVisibility(View.VISIBLE);
				txtPromotionalHeader.setText(ribbon);
			} else {
				txtPromotionalHeader.setVisibility(View.GONE);
			}
		} else {
			llPromotionalBanner.setVisibility(View.GONE);
		}
	}

	@Override
	public void openScreen(String screen, int flags) {
		Navigator.navigate(getHostActivity(), screen, flags);
	}

	@Override
	public void setFocusOrder(boolean r2r) {
		// For a round trip, focus moves from the departure button to the return button and then to
		// the taxes-and-fees layout; for one way it skips straight from departure to taxes and
		// fees.
		if (r2r) {
			changeRouteOrTimeDeparture.setNextFocusForwardId(R.id.change_route_or_time_return);
			changeRouteOrTimeReturn.setNextFocusForwardId(R.id.taxes_and_fees_label_layout);
		} else {
			changeRouteOrTimeDeparture.setNextFocusForwardId(R.id.taxes_and_fees_label_layout);
		}
	}

	@Override
	public AppComponent getAppComponent() {
		// The application must be that application class, or the cast throws.
		return ((GreyhoundApplication) getHostActivity().getApplication()).getAppComponent();
	}
}
