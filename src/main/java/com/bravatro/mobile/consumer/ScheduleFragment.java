/*
 * Drives the trip-search screen: after view injection it fills the widgets from the shared
 * parameters object returned by getParameters() (origin, destination, dates, trip type, passenger
 * counts, discount and reward), and each tap writes the user's choice back to that object.
 * Handlers that leave the screen call buttonPressed on the hosting activity, captured in onAttach,
 * with "ScheduleFragment" and a target name. Passenger taps cap the total from getTotalPassengers
 * at 5, and the child and senior rows swap a plain add control for an inflated plus/minus counter
 * and back. findFaresTap requests the departure list only after validate has gathered every
 * problem into one alert and copied card and promo values into the parameters.
 */
package com.bravatro.mobile.consumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.android.gms.analytics.HitBuilders;
import com.bravatro.mobile.consumer.model.Customer;
import com.bravatro.mobile.consumer.model.Reward;
import com.bravatro.mobile.consumer.tools.IntentSpan;
import com.bravatro.mobile.consumer.utility.Utility;
import com.bravatro.mobile.consumer.widgets.NoDefaultSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Schedule fragment.
 */
public class ScheduleFragment extends BaseFragment implements FragmentParameters {

	/* injected in views */
	@InjectView(R.id.member_signin)
	TextView signInMsgText;

	@InjectView(R.id.depart_return)
	TextView departReturnText;

	@InjectView(R.id.one_way_btn)
	Button oneWayButton;

	@InjectView(R.id.round_trip_btn)
	Button roundTripButton;

	@InjectView(R.id.book_trip)
	TextView bookTripText;

	@InjectView(R.id.origin)
	TextView originText;

	@InjectView(R.id.destination)
	TextView destinationText;

	@InjectView(R.id.find_fares)
	Button findFares;

	@InjectView(R.id.lock_icon)
	TextView lockIcon;

	@InjectView(R.id.departure_text)
	TextView departureText;

	@InjectView(R.id.departure_month_text)
	TextView departureMonthYearText;

	@InjectView(R.id.departure_date_text)
	TextView departureDayText;

	@InjectView(R.id.return_text)
	TextView returnText;

	@InjectView(R.id.return_month_text)
	TextView returnMonthYearText;

	@InjectView(R.id.return_date_text)
	TextView returnDayText;

	@InjectView(R.id.departure_time)
	NoDefaultSpinner departureTimeSpinner;

	@InjectView(R.id.return_time)
	NoDefaultSpinner returnTimeSpinner;

	@InjectView(R.id.passenger_label)
	TextView passengerText;

	@InjectView(R.id.adult_text)
	TextView adultText;

	@InjectView(R.id.default_zero)
	TextView defaultZeroText;

	@InjectView(R.id.passenger_add)
	TextView nbrPassengersText;

	@InjectView(R.id.senior_plus_layout)
	RelativeLayout seniorLayout;

	@InjectView(R.id.senior_plus_icon)
	Button seniorPlusButton;

	@InjectView(R.id.senior_label)
	TextView seniorLabelText;

	@InjectView(R.id.child_plus_layout)
	RelativeLayout childLayout;

	@InjectView(R.id.child_plus_icon)
	Button childPlusButton;

	@InjectView(R.id.child_label)
	TextView childLabelText;

	@InjectView(R.id.more_options_label)
	TextView moreOptionsLabel;

	@InjectView(R.id.special_need_label)
	TextView specialNeedLabel;

	@InjectView(R.id.discount_type)
	NoDefaultSpinner discountTypeSpinner;

	@InjectView(R.id.discount_card_layout)
	RelativeLayout discountCardLayout;

	@InjectView(R.id.promo_code)
	EditText promoCodeEditText;

	@InjectView(R.id.promo_code_layout)
	RelativeLayout promoCodeLayout;

	@InjectView(R.id.claim_rewards)
	NoDefaultSpinner claimRewardsSpinner;

	@InjectView(R.id.claim_rewards_layout)
	RelativeLayout claimRewardsLayout;

	/**
	 * Code for each discount spinner position, loaded in onCreateView from
	 * R.array.discount_type_codes; discoutTypeSelected indexes it by position, so the array has to
	 * line up entry for entry with the spinner's rows.
	 */
	private String[] discountCodes;

	/**
	 * The hosting activity, cast in onAttach; it stays null until then, so navigation taps rely on
	 * the fragment being attached.
	 */
	private OnActionButtonPressedListener onActionButtonPressedCallback;

	/**
	 * Light, bold and italic faces loaded from assets in setIcon; discoutTypeSelected reuses
	 * robotoFont and robotoItalic, so setIcon has to run before a discount card form is built.
	 */
	private Typeface robotoFont, robotoBold, robotoItalic;

	/**
	 * Static formats shared by all instances, built with the default locale and time zone; "dd"
	 * pads the day to two digits, so day 5 shows as "05".
	 */
	private static SimpleDateFormat twoPosDateFormat = new SimpleDateFormat("dd");
	private static SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy");

	/**
	 * True while the card number and expiry form sits in discountCardLayout; validate reads
	 * discountCardNumberText and discountCardExpire only when this is set.
	 */
	private boolean discountCardDisplayed = false;
	private EditText discountCardNumberText;
	private NoDefaultSpinner discountCardExpire;

	/**
	 * Original child views saved before a layout's content is replaced: the child and senior
	 * caches give back the add control when a count drops to zero, and the promo and rewards
	 * caches give back those sections when discount position 0 is chosen.
	 */
	private View childCacheView;
	private View seniorCacheView;
	private View promoCodeCacheView;
	private View claimRewardsCacheView;

	/**
	 * Rewards of the signed-in customer, in the order of the claim spinner rows after its leading
	 * "no reward" row; null when no customer is stored.
	 */
	private ArrayList<Reward> earnedRewards;

	/**
	 * Adds one adult unless getTotalNbrPassengers already reports 5, in which case an error alert
	 * is shown and nothing is stored. Example: a total of 4 with 2 adults stores 3 adults; a total
	 * of 5 only shows the alert.
	 */
	@OnClick(R.id.adult_plus_icon)
	public void addAdultTap() {
		int nbrPassengers = getParameters().getNbrAdults();
		if (getTotalNbrPassengers() < 5) {
			nbrPassengers = nbrPassengers + 1;
			nbrPassengersText.setText(Integer.toString(nbrPassengers));
			getParameters().setNbrAdults(nbrPassengers);
		} else {
			Utility.getAlert(
					getActivity(),
					getActivity().getResources().getString(
							R.string.error),
					getActivity().getResources().getString(
							R.string.passenger_exceeds_error_msg)).show();
		}
	}

	/**
	 * Swaps the child "add" control for a plus/minus counter. A stored count of 0 starts at 1, or
	 * stays 0 when the cap of 5 riders is already reached; a count already stored is kept. Also
	 * called from onCreateView when children are already set.
	 */
	@SuppressWarnings("deprecation")
	@OnClick(R.id.child_plus_icon)
	public void addChildTap() {

		// Cache the children layout
		if (childLayout.getChildCount() > 0) {
			// Runs before the layout is cleared, so the saved view is the add control that the
			// minus handler puts back when the count reaches zero.
			childCacheView = childLayout.getChildAt(0);
		}
		// Inflated with no parent, so root layout_ attributes in plus_minus are not applied;
		// addView below gives the root default params.
		View childLayoutView = LayoutInflater.from(
				getActivity().getApplicationContext())
				.inflate(R.layout.plus_minus, null);

		// Removes the add control and shows the counter instead; the row label switches from the
		// add text to the plain plural.
		childLayout.removeAllViews();
		childLayout.addView(childLayoutView);
		childLayout.invalidate();
		childLabelText.setText(getResources().getString(R.string.children));

		Button minusButton = (Button) childLayoutView
				.findViewById(R.id.minus_icon);
		Button plusButton = (Button) childLayoutView
				.findViewById(R.id.plus_icon);
		TextView zeroPadText = (TextView) childLayoutView
				.findViewById(R.id.zero_pad);
		final TextView nbrChildrenText = (TextView) childLayoutView
				.findViewById(R.id.person_add);
		// On narrow screens the counter's plus button gets a 6 pixel right margin, since
		// setMargins takes pixels.
		if (isScreenWidthSmall()) {
			RelativeLayout.LayoutParams childLayoutWithPlusIconParams = (RelativeLayout.LayoutParams) plusButton
					.getLayoutParams();
			childLayoutWithPlusIconParams.setMargins(0, 0, 6, 0);
			plusButton.setLayoutParams(childLayoutWithPlusIconParams);
		}
		// A fresh face is loaded on each call; this local shadows the robotoFont field filled by
		// setIcon.
		Typeface robotoFont = Typeface.createFromAsset(getActivity()
				.getAssets(), "Roboto/Roboto-Light.ttf");
		zeroPadText.setTypeface(robotoFont);
		nbrChildrenText.setTypeface(robotoFont);

		// Example: a reported total of 4 with no children stores 1 child; a total of 5 stores 0,
		// yet the counter is still shown with 0.
		if (getParameters().getNbrChildren() <= 0) {
			if (getTotalNbrPassengers() <= 4) {
				getParameters().setNbrChildren(1);
			}else{
				getParameters().setNbrChildren(0);
			}
		}
		nbrChildrenText.setText(Integer.toString(getParameters().getNbrChildren()));

		// Add minus button click event handler
		minusButton.setOnClickListener(new View.OnClickListener() {
			// Decrements the stored count; reaching zero puts the cached add control and label
			// back and stores 0, so the count never goes negative. The counter view is dropped, so
			// the next add tap inflates a new one.
			public void onClick(View v) {
				int nbrChildren = getParameters().getNbrChildren();
				--nbrChildren;
				if (nbrChildren <= 0) {
					// Reset nbr child text if the number goes below 0
					childLayout.removeAllViews();
					childLayout.addView(childCacheView);
					childLabelText.setText(getResources().getString(
							R.string.add_children));
					childLayout.invalidate();
					nbrChildren=0;
				} else {
					nbrChildrenText.setText(Integer.toString(nbrChildren));
				}
				getParameters().setNbrChildren(nbrChildren);
			}
		});

		// Add plus button click event handler
		plusButton.setOnClickListener(new View.OnClickListener() {
			// Adds one only while the total is below 5, otherwise shows the cap alert; the text
			// and stored count are written after the branch either way, so the label always
			// matches the stored value.
			public void onClick(View v) {
				int nbrChildren = getParameters().getNbrChildren();
				if (getTotalNbrPassengers() < 5) {
					++nbrChildren;
					nbrChildrenText.setText(Integer.toString(nbrChildren));
				}else{
					Utility.getAlert(
							getActivity(),
							getActivity().getResources().getString(
									R.string.error),
							getActivity().getResources().getString(
									R.string.passenger_exceeds_error_msg)).show();
				}
				nbrChildrenText.setText(Integer.toString(nbrChildren));
				getParameters().setNbrChildren(nbrChildren);
			}
		});
	}

	/**
	 * Follows the same steps as addChildTap for the senior row: caches the add control, shows a
	 * plus/minus counter, seeds a count of 0 to 1 while the total is at most 4, and its handlers
	 * restore the cached control at zero or alert at a total of 5. Called from onCreateView when
	 * seniors are already set.
	 */
	@SuppressWarnings("deprecation")
	@OnClick(R.id.senior_plus_icon)
	public void addSeniorTap() {
		// Cache the seniors layout
		if (seniorLayout.getChildCount() > 0) {
			seniorCacheView = seniorLayout.getChildAt(0);
		}
		View seniorLayoutView = LayoutInflater.from(
				getActivity().getApplicationContext()).inflate(
				R.layout.plus_minus, null);
		seniorLayout.removeAllViews();
		seniorLayout.addView(seniorLayoutView);
		seniorLayout.invalidate();
		seniorLabelText.setText(getResources().getString(R.string.seniors));

		Button minusButton = (Button) seniorLayoutView
				.findViewById(R.id.minus_icon);
		Button plusButton = (Button) seniorLayoutView
				.findViewById(R.id.plus_icon);
		TextView zeroPadText = (TextView) seniorLayoutView
				.findViewById(R.id.zero_pad);
		final TextView nbrSeniorsText = (TextView) seniorLayoutView
				.findViewById(R.id.person_add);
		if (isScreenWidthSmall()) {
			RelativeLayout.LayoutParams seniorLayoutWithPlusIconParams = (RelativeLayout.LayoutParams) plusButton
					.getLayoutParams();
			seniorLayoutWithPlusIconParams.setMargins(0, 0, 6, 0);
			plusButton.setLayoutParams(seniorLayoutWithPlusIconParams);
		}

		Typeface robotoFont = Typeface.createFromAsset(getActivity()
				.getAssets(), "Roboto/Roboto-Light.ttf");
		zeroPadText.setTypeface(robotoFont);
		nbrSeniorsText.setTypeface(robotoFont);

		if (getParameters().getNbrSeniors() <= 0) {
			if (getTotalNbrPassengers() <= 4) {
				getParameters().setNbrSeniors(1);
			}else{
				getParameters().setNbrSeniors(0);
			}
		}
		nbrSeniorsText.setText(Integer.toString(getParameters().getNbrSeniors()));

		// Add minus button click event handler
		minusButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int nbrSeniors = getParameters().getNbrSeniors();
				--nbrSeniors;
				if (nbrSeniors <= 0) {
					// Reset nbr senior text if the number goes below 0
					seniorLayout.removeAllViews();
					seniorLayout.addView(seniorCacheView);
					seniorLabelText.setText(getResources().getString(
							R.string.add_seniors));
					seniorLayout.invalidate();
					nbrSeniors=0;
				} else {
					nbrSeniorsText.setText(Integer.toString(nbrSeniors));
				}
				getParameters().setNbrSeniors(nbrSeniors);
			}
		});

		// Add plus button click event handler
		plusButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int nbrSeniors = getParameters().getNbrSeniors();
				if (getTotalNbrPassengers() < 5) {
					++nbrSeniors;
					nbrSeniorsText.setText(Integer.toString(nbrSeniors));
				}else{
					Utility.getAlert(
							getActivity(),
							getActivity().getResources().getString(
									R.string.error),
							getActivity().getResources().getString(
									R.string.passenger_exceeds_error_msg)).show();
				}
				nbrSeniorsText.setText(Integer.toString(nbrSeniors));
				getParameters().setNbrSeniors(nbrSeniors);
			}
		});
	}

	/**
	 * On narrow screens gives the child and senior add buttons an 8 pixel right margin; it reads
	 * injected buttons, so it runs after injection in onCreateView.
	 */
	private void alterForSmallerScreens() {
		if (isScreenWidthSmall()) {
			RelativeLayout.LayoutParams childPlusButtonParams = (RelativeLayout.LayoutParams) childPlusButton
					.getLayoutParams();
			childPlusButtonParams.setMargins(0, 0, 8, 0);
			childPlusButton.setLayoutParams(childPlusButtonParams);
			RelativeLayout.LayoutParams seniorPlusButtonParams = (RelativeLayout.LayoutParams) seniorPlusButton
					.getLayoutParams();
			seniorPlusButtonParams.setMargins(0, 0, 8, 0);
			seniorPlusButton.setLayoutParams(seniorPlusButtonParams);
		}
	}

	/**
	 * Shifts the spinner position down by one to index earnedRewards. Example: position 0 becomes
	 * -1 and clears the discount type; position 2 selects earnedRewards[1], stores its promotion
	 * code as the discount type and sends an analytics event labelled with its description. With
	 * no earned rewards nothing changes.
	 */
	@OnItemSelected(R.id.claim_rewards)
	public void claimRewards(int position) {
		if (earnedRewards!=null && earnedRewards.size()>0) {
			// Subtract one for the "no reward" text option
			position = position-1; 
			if (position>=0 && position < earnedRewards.size()) {
				Reward reward = earnedRewards.get(position);
				getParameters().setDiscountType(reward.getPromotionCode());
				getTracker().send(
						new HitBuilders.EventBuilder()
								.setCategory("RoadRewards")
								.setAction("Click")
								.setLabel(
										reward.getDescription())
								.build());
			}else{
				getParameters().setDiscountType(null);
			}
		}
	}

	/**
	 * Stores "Departure" as the tapped date before requesting the "Date Picker" screen;
	 * returnDateTap stores "Return" the same way.
	 */
	@OnClick(R.id.departure_date_layout)
	public void departureDateTap() {
		getParameters().setDateTap("Departure");
		onActionButtonPressedCallback.buttonPressed("ScheduleFragment",
				"Date Picker");
	}

	/**
	 * Sets the direction text and current tag name before navigating, so both are in the
	 * parameters when the next screen takes over; originTap does the same for the origin.
	 */
	@OnClick(R.id.destination)
	public void destinationTap() {
		getParameters().setLocationDirection(
				getActivity().getResources().getString(
						R.string.going_to_shortened));
		getParameters().setCurrentTagName("ReturnSearchFragment");
		onActionButtonPressedCallback.buttonPressed("ScheduleFragment",
				"ReturnSearchFragment");
	}

	/**
	 * Chooses one of three cases by the selected code. A "VA" or "CD" code builds the card form
	 * and hides the promo and rewards sections; position 0 clears the discount, drops the card
	 * form and puts back the cached sections; any other code drops the card form, stores the code
	 * and hides both sections. Example: a card code and then position 0 shows promo and rewards
	 * again, while a card code and then another non-zero code leaves them hidden.
	 */
	@SuppressWarnings("deprecation")
	@OnItemSelected(R.id.discount_type)
	public void discoutTypeSelected(int position) {
		String discoutTypeSelected = discountCodes[position];
		if ("VA".equals(discoutTypeSelected)
				|| "CD".equals(discoutTypeSelected)) {
			// A new form is inflated on each card-code selection, so the fields validate reads are
			// replaced and any earlier card entry is lost.
			View discountCardLayoutView = LayoutInflater.from(getActivity())
					.inflate(R.layout.discount_card, null);
			discountCardNumberText = (EditText) discountCardLayoutView
					.findViewById(R.id.discount_card_number);
			discountCardExpire = (NoDefaultSpinner) discountCardLayoutView
					.findViewById(R.id.discount_card_expire);
			discountCardNumberText.setTypeface(robotoFont);
			discountCardExpire.setTypeface(robotoItalic);
			discountCardExpire.setTextColor(getResources().getColor(
					R.color.GreyhoundDarkBlue));

			// Shrink text when a large font scale is set
			float fontScale = getResources().getConfiguration().fontScale;
			// A font scale above 1 means larger system text; both card fields then use the
			// xxxsmall size in raw pixels, as getDimension already returns pixels.
			if (fontScale > 1) { // Large font
				discountCardNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.xxxsmall_textsize));
				discountCardExpire.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.xxxsmall_textsize));
			}
			discountCardLayout.removeAllViews();
			discountCardLayout.addView(discountCardLayoutView);
			discountCardDisplayed = true;
			getParameters().setDiscountType(discoutTypeSelected);
			// Caches only when the section still has a child, so a second card selection, with
			// both sections already empty, keeps the views cached the first time.
			if (promoCodeLayout.getChildCount() > 0) {
				promoCodeCacheView = promoCodeLayout.getChildAt(0);
			}
			if (claimRewardsLayout.getChildCount() > 0) {
				claimRewardsCacheView = claimRewardsLayout.getChildAt(0);
			}
			promoCodeLayout.removeAllViews();
			claimRewardsLayout.removeAllViews();
		} else if (position == 0) {
			getParameters().setDiscountType(null);
			discountCardDisplayed = false;
			if (discountCardLayout.getChildCount() > 0) {
				discountCardLayout.removeAllViews();
			}
			if (promoCodeCacheView != null) {
				promoCodeLayout.removeAllViews();
				promoCodeLayout.addView(promoCodeCacheView);
			}
			if (claimRewardsCacheView != null) {
				claimRewardsLayout.removeAllViews();
				claimRewardsLayout.addView(claimRewardsCacheView);
			}
		} else {
			// Dropping the card form and clearing the flag stops validate from checking card
			// fields for this code.
			if (discountCardDisplayed) {
				if (discountCardLayout.getChildCount() > 0) {
					discountCardLayout.removeViewAt(0);
					discountCardDisplayed = false;
				}
			}
			getParameters().setDiscountType(discoutTypeSelected);
			// The same caching rule applies: a section already hidden keeps its earlier cached
			// view.
			if (claimRewardsLayout.getChildCount() > 0) {
				claimRewardsCacheView = claimRewardsLayout.getChildAt(0);
			}
			if (promoCodeLayout.getChildCount() > 0) {
				promoCodeCacheView = promoCodeLayout.getChildAt(0);
			}
			promoCodeLayout.removeAllViews();
			claimRewardsLayout.removeAllViews();
		}
	}

	/**
	 * Acts only when validate passes: copies the selected time strings from both spinners, stores
	 * 0 as the return date for one-way trips, then requests "SelectDeparture". A failed check
	 * still keeps any card number, expiry or promo code that validate stored.
	 */
	@OnClick(R.id.find_fares)
	public void findFaresTap() {
		if (validate()) {
			getParameters().setDepartureTime(
					(String) departureTimeSpinner.getSelectedItem());
			getParameters().setReturnTime(
					(String) returnTimeSpinner.getSelectedItem());
			// onCreateView treats a non-positive return date as unset and puts today back, so
			// coming back to this screen refills the return date.
			if ("oneway".equals(getParameters().getReturnType())) {
				getParameters().setReturnDate(0);
			}
			onActionButtonPressedCallback.buttonPressed("ScheduleFragment",
					"SelectDeparture");
		}
	}

	/**
	 * Splits the date over two views: full month and year, then the two-digit day.
	 */
	private void formatDepartDate(Date dateAndTime) {
		departureMonthYearText.setText(monthYearFormat.format(dateAndTime));
		departureDayText.setText(twoPosDateFormat.format(dateAndTime));
	}

	private void formatReturnDate(Date dateAndTime) {
		returnMonthYearText.setText(monthYearFormat.format(dateAndTime));
		returnDayText.setText(twoPosDateFormat.format(dateAndTime));
	}

	/**
	 * The total comes from the parameters object, not from the numbers shown on screen.
	 */
	private int getTotalNbrPassengers() {
		return getParameters().getTotalPassengers();
	}

	/**
	 * Acts only when no customer is stored; once signed in, onCreateView has replaced this text
	 * with a welcome and taps do nothing.
	 */
	@OnClick(R.id.member_signin)
	public void memberSigninTap() {
		if (getParameters().getCustomer()==null) {
			// Remember the screen to come back to
			getParameters().setCurrentTagName("ScheduleFragment");
			onActionButtonPressedCallback.buttonPressed("ScheduleFragment",
					"Sign In");
		}
	}

	/**
	 * The hosting activity must implement OnActionButtonPressedListener; otherwise this cast
	 * throws ClassCastException as the fragment attaches.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
	}

	/**
	 * Order matters: injection fills the view fields, setIcon loads the faces that later handlers
	 * reuse, and only then are widgets filled from the parameters. Missing dates default to now
	 * and are stored back, so both dates are positive once this returns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View scheduleLayout = inflater.inflate(R.layout.schedule, container,
				false);

		ButterKnife.inject(this, scheduleLayout);

		setupActionBar();
		setIcon();

		// Display actionbar if it is hidden
		getActivity().getActionBar().show();

		// Alter schedule layout for smaller screen widths
		alterForSmallerScreens();

		if (getParameters().getOriginLocation() != null) {
			originText.setText(getParameters().getOriginLocation()
					.getDisplayCityStateAbbr());
		}
		if (getParameters().getDestinationLocation() != null) {
			destinationText.setText(getParameters().getDestinationLocation()
					.getDisplayCityStateAbbr());
		}

		// Set the departure date
		if (getParameters().getDepartureDate() > 0) {
			formatDepartDate(new Date(getParameters().getDepartureDate()));
		} else {
			Date today = new Date();
			formatDepartDate(today);
			getParameters().setDepartureDate(today.getTime());
		}

		// Set the return date
		if (getParameters().getReturnDate() > 0) {
			formatReturnDate(new Date(getParameters().getReturnDate()));
		}else{
			Date today = new Date();
			formatReturnDate(today);
			getParameters().setReturnDate(today.getTime());
		}

		// Is user logged in?
		Customer customer = (Customer) Utility.getSharedObjectValue(getActivity(), "user_data", Customer.class);
		if (customer!=null) {
			getParameters().setCustomer(customer);
			earnedRewards = customer.getEarnedRewards();
			if (earnedRewards !=null && earnedRewards.size()>0){
				ArrayList<String> customerRewards = new ArrayList<String>();
				customerRewards.add(
						getResources().getString(
								R.string.no_reward));
				// idx walks earnedRewards from 0 and a match is recorded as idx+1 to skip the "no
				// reward" row; a reward code matching earnedRewards[0] selects position 1. If
				// several rewards match, the last one wins.
				int idx=0;
				int locSelectedReward = -1;
				for (Reward earnedReward: earnedRewards) {
					customerRewards.add(earnedReward.getDescription()); // Offset one index for "no reward" text
					if (earnedReward.getNumbericCode() == getParameters().getRewardCode()) {
						locSelectedReward = idx+1;
					}
					++idx;
				}
				ArrayAdapter<String> earnedRewardsAdapter = new ArrayAdapter<String>(
						getActivity(), R.layout.claim_reward_spinner,
						customerRewards);
				earnedRewardsAdapter
						.notifyDataSetChanged();
				claimRewardsSpinner.setAdapter(earnedRewardsAdapter);
				// locSelectedReward stays -1 when nothing matches, and the spinner keeps its
				// default row.
				if (locSelectedReward>=1) {
					claimRewardsSpinner.setSelection(locSelectedReward);
				}
			}else{
				// With no rewards the spinner is hidden, while claimRewardsLayout itself stays in
				// place.
				claimRewardsSpinner.setVisibility(View.GONE);
			}
			
			signInMsgText.setText(getResources().getString(R.string.welcome)+" "+customer.getDisplayName());
			lockIcon.setVisibility(View.GONE);
		}else{
			claimRewardsSpinner.setVisibility(View.GONE);
			
		}
		// Set up the discount type spinner codes
		discountCodes = getResources()
				.getStringArray(R.array.discount_type_codes);

		// Set the round trip/oneway initial state
		if (getParameters().getReturnType() != null) {
			// A stored trip type gets its button styling back; with none, returnType stays null,
			// so returnDateTap ignores taps until a trip type is chosen.
			if ("oneway".equals(getParameters().getReturnType())) {
				oneWayTap();
			} else {
				roundTripTap();
			}
		}

		// Free cache
		getParameters().setDepartureList(null);
		getParameters().setReturnList(null);

		// Restored counts above zero rebuild their counters, so returning to the screen shows
		// counters instead of add controls.
		if (getParameters().getNbrSeniors() > 0) {
			addSeniorTap();
		}

		if (getParameters().getNbrChildren() > 0) {
			addChildTap();
		}

		// With no passengers at all one adult is the default; otherwise the stored adult count is
		// shown.
		if (getParameters().getTotalPassengers() == 0) {
			getParameters().setNbrAdults(1);
			nbrPassengersText.setText("1");
		} else {
			nbrPassengersText.setText(Integer.toString(getParameters()
					.getNbrAdults()));
		}

		// Any edit that contains lower-case letters is replaced by its upper-case form, with the
		// cursor moved to the end. setText runs afterTextChanged again, but that pass finds the
		// text already upper case and stops.
		promoCodeEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String enteredString = s.toString();
				if (!enteredString.equals(enteredString.toUpperCase())) {
					enteredString = enteredString.toUpperCase();
					promoCodeEditText.setText(enteredString);
					promoCodeEditText.setSelection(promoCodeEditText.length());
				}
			}
		});

		// Shrink text when a large font scale is set
		float fontScale = getResources().getConfiguration().fontScale;
		// With larger system text the month-year labels and spinners shrink, while the day numbers
		// grow and drop 15 pixels; the LinearLayout.LayoutParams casts require the day views to
		// sit in a LinearLayout.
		if (fontScale > 1) { // Large font
			departureMonthYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.xxxsmall_textsize));
			returnMonthYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.xxxsmall_textsize));
			LinearLayout.LayoutParams departDayTextLayoutParams = (LinearLayout.LayoutParams) departureDayText
					.getLayoutParams();
			departDayTextLayoutParams.setMargins(0, 15, 0, 0);
			departureDayText.setLayoutParams(departDayTextLayoutParams);
			departureDayText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.xxxxlarge_textsize));
			LinearLayout.LayoutParams returnDayTextLayoutParams = (LinearLayout.LayoutParams) returnDayText
					.getLayoutParams();
			returnDayTextLayoutParams.setMargins(0, 15, 0, 0);
			returnDayText.setLayoutParams(returnDayTextLayoutParams);
			returnDayText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.xxxxlarge_textsize));
			departureTimeSpinner.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.xxxsmall_textsize));
			returnTimeSpinner.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.xxxsmall_textsize));
			discountTypeSpinner.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.xxxsmall_textsize));
			claimRewardsSpinner.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.xxxsmall_textsize));
		}

		// Marks this screen as current again, since the navigation handlers overwrite the tag name
		// before leaving.
		getParameters().setCurrentTagName("ScheduleFragment");
		// Set the google analytics tracker
		setTracker("Book a Trip");

		return scheduleLayout;
	}

	/**
	 * Stores "oneway", highlights the one-way button, greys the return day and return time, and
	 * disables the return time spinner; roundTripTap reverses each step. Both run from
	 * onCreateView to restore the stored type.
	 */
	@OnClick(R.id.one_way_btn)
	public void oneWayTap() {
		getParameters().setReturnType("oneway");
		oneWayButton.setBackgroundResource(R.drawable.buttonstyle1);
		oneWayButton.setTextColor(getResources().getColor(R.color.White));
		roundTripButton.setBackgroundResource(R.drawable.buttonstyle2);
		roundTripButton.setTextColor(getResources().getColor(
				R.color.GreyhoundDarkBlue));
		((TextView) returnDayText).setTextColor(getResources().getColor(
				R.color.GreyhoundDkGrey));
		returnTimeSpinner.setTextColor(getResources().getColor(
				R.color.GreyhoundDkGrey));
		returnTimeSpinner.setEnabled(false);
	}

	@OnClick(R.id.origin)
	public void originTap() {
		getParameters().setLocationDirection(
				getActivity().getResources().getString(
						R.string.leaving_from_shortened));
		getParameters().setCurrentTagName("OriginSearchFragment");
		onActionButtonPressedCallback.buttonPressed("ScheduleFragment",
				"OriginSearchFragment");
	}

	/**
	 * Ignored unless the trip is a round trip, so no return date is picked for one-way or unset
	 * trips.
	 */
	@SuppressWarnings("deprecation")
	@OnClick(R.id.return_date_layout)
	public void returnDateTap() {
		if ("roundtrip".equals(getParameters().getReturnType())) {
			getParameters().setDateTap("Return");
			onActionButtonPressedCallback.buttonPressed("ScheduleFragment",
					"Date Picker");
		}
	}

	@OnClick(R.id.round_trip_btn)
	public void roundTripTap() {
		getParameters().setReturnType("roundtrip");
		roundTripButton.setBackgroundResource(R.drawable.buttonstyle1);
		roundTripButton.setTextColor(getResources().getColor(R.color.White));
		oneWayButton.setBackgroundResource(R.drawable.buttonstyle2);
		oneWayButton.setTextColor(getResources().getColor(
				R.color.GreyhoundDarkBlue));
		((TextView) returnDayText).setTextColor(getResources().getColor(
				R.color.GreyhoundDarkBlue));
		returnTimeSpinner.setTextColor(getResources().getColor(
				R.color.GreyhoundDarkBlue));
		returnTimeSpinner.setEnabled(true);
	}

	/**
	 * Loads the icon font and three Roboto faces from assets, keeps the faces in fields for later
	 * handlers and applies them to the injected labels. The return time spinner starts in the grey
	 * that oneWayTap uses.
	 */
	private void setIcon() {
		Typeface foundation_icons = Typeface.createFromAsset(getActivity()
				.getAssets(), "foundation-icons.ttf");
		lockIcon.setTypeface(foundation_icons);
		robotoFont = Typeface.createFromAsset(getActivity().getAssets(),
				"Roboto/Roboto-Light.ttf");
		robotoBold = Typeface.createFromAsset(getActivity().getAssets(),
				"Roboto/Roboto-Bold.ttf");
		robotoItalic = Typeface.createFromAsset(getActivity().getAssets(),
				"Roboto/Roboto-Italic.ttf");
		bookTripText.setTypeface(robotoFont);
		departReturnText.setTypeface(robotoBold);
		oneWayButton.setTypeface(robotoFont);
		roundTripButton.setTypeface(robotoFont);
		originText.setTypeface(robotoItalic);
		destinationText.setTypeface(robotoItalic);
		departureText.setTypeface(robotoBold);
		departureMonthYearText.setTypeface(robotoFont);
		departureDayText.setTypeface(robotoFont);
		returnText.setTypeface(robotoBold);
		returnMonthYearText.setTypeface(robotoFont);
		returnDayText.setTypeface(robotoFont);
		departureTimeSpinner.setTypeface(robotoItalic);
		departureTimeSpinner.setTextColor(getResources().getColor(
				R.color.GreyhoundDarkBlue));
		returnTimeSpinner.setTypeface(robotoItalic);
		returnTimeSpinner.setTextColor(getResources().getColor(
				R.color.GreyhoundDkGrey));
		passengerText.setTypeface(robotoBold);
		adultText.setTypeface(robotoBold);
		defaultZeroText.setTypeface(robotoFont);
		nbrPassengersText.setTypeface(robotoFont);
		seniorLabelText.setTypeface(robotoFont);
		childLabelText.setTypeface(robotoFont);
		moreOptionsLabel.setTypeface(robotoBold);
		specialNeedLabel.setTypeface(robotoFont);
		discountTypeSpinner.setTypeface(robotoItalic);
		discountTypeSpinner.setTextColor(getResources().getColor(
				R.color.GreyhoundDarkBlue));
		promoCodeEditText.setTypeface(robotoFont);
		findFares.setTypeface(robotoFont);
		claimRewardsSpinner.setTypeface(robotoItalic);
		claimRewardsSpinner.setTextColor(getResources().getColor(
				R.color.GreyhoundDarkBlue));
	}

	/**
	 * The icon and the label both open the special needs dialog, and each tap builds a new one.
	 */
	@OnClick(R.id.special_need_icon)
	public void specialNeedsIconTap() {
		createSpecialNeedDialog().show();
	}

	@OnClick(R.id.special_need_label)
	public void specialNeedsLabelTap() {
		createSpecialNeedDialog().show();
	}

	/**
	 * Removes one adult while at least one is stored; at 0 it stays 0. With no adults left,
	 * validate still requires a passenger and an adult or senior for any children.
	 */
	@OnClick(R.id.adult_minus_icon)
	public void subtractAdultTap() {
		int nbrPassengers = getParameters().getNbrAdults();
		if (nbrPassengers >= 1) {
			nbrPassengers = nbrPassengers - 1;
			nbrPassengersText.setText(Integer.toString(nbrPassengers));
		}
		getParameters().setNbrAdults(nbrPassengers);
	}

	/**
	 * Runs every check and collects all messages, each ending in a newline, into one alert built
	 * by Utility.generateErrorMessage, returning false if there are any. It also stores the card
	 * number and expiry when present and the promo code when non-blank, whether or not other
	 * checks fail.
	 */
	private boolean validate() {
		boolean validated = true;
		ArrayList<String> errorMessages = new ArrayList<String>();
		if (getParameters().getOriginLocation() == null) {
			errorMessages.add(getActivity().getResources().getString(
					R.string.origin_required)
					+ "\n");
		}
		if (getParameters().getDestinationLocation() == null) {
			errorMessages.add(getActivity().getResources().getString(
					R.string.destination_required)
					+ "\n");
		}

		// Is there at least one or more passengers?
		if (getParameters().getTotalPassengers() > 0) {
			// If there is at least one child passenger, are there any adults or
			// seniors riding along with it?
			if (getParameters().getNbrChildren() > 0
					&& (getParameters().getNbrAdults() == 0 && getParameters()
							.getNbrSeniors() == 0)) {
				errorMessages
						.add(getActivity()
								.getResources()
								.getString(
										R.string.passenger_accompany_required)
								+ "\n");
			}
		} else {
			errorMessages.add(getActivity().getResources().getString(
					R.string.passenger_required)
					+ "\n");
		}

		// Check if the return date predates the departure date
		if ("roundtrip".equals(getParameters().getReturnType())) {
			// Both dates are millisecond times; a departure later than the return is an error, and
			// equal times pass.
			if (getParameters().getDepartureDate() > getParameters()
					.getReturnDate()) {
				errorMessages.add(getActivity().getResources().getString(
						R.string.date_return_error_msg)
						+ "\n");
			}
		}

		// Check if the discount card information is entered
		if (discountCardDisplayed) {
			String discountCardNumber = discountCardNumberText.getText()
					.toString();
			if (discountCardNumber == null
					|| discountCardNumber.trim().length() <= 0) {
				errorMessages.add(getActivity().getResources().getString(
						R.string.discount_nbr_required)
						+ "\n");
			} else {
				getParameters().setDiscountCardNumber(discountCardNumber);
			}
			// A null or blank expiry selection is an error; otherwise the string is stored as the
			// card expiration.
			String discountCardExpiration = (String) discountCardExpire
					.getSelectedItem();
			if (discountCardExpiration == null
					|| discountCardExpiration.trim().length() <= 0) {
				errorMessages.add(getActivity().getResources().getString(
						R.string.discount_expire_required)
						+ "\n");
			} else {
				getParameters().setDiscountCardExpiration(
						discountCardExpiration);
			}
		}

		// If Companion passes is selected, do we have enough passengers and is
		// the departure date
		// 3 days minimum out from today?
		if (getParameters().getDiscountType() != null
				&& "CP".equals(getParameters().getDiscountType())) {
			// Example: 1 adult and 1 senior pass; a single adult alone gets the
			// not_enough_passengers message.
			if (getParameters().getNbrAdults() >= 2
					|| getParameters().getNbrSeniors() >= 2
					|| (getParameters().getNbrAdults() + getParameters()
							.getNbrSeniors()) >= 2) {
				// Now plus three calendar days at the current time of day; a departure earlier
				// than that instant fails, even one three days out at an earlier hour.
				Calendar threeDaysFromNow = Calendar.getInstance();
				threeDaysFromNow.add(Calendar.DATE, 3);
				Calendar departureDate = Calendar.getInstance();
				departureDate.setTimeInMillis(getParameters()
						.getDepartureDate());
				if (threeDaysFromNow.after(departureDate)) {
					errorMessages
							.add(getActivity().getResources().getString(
									R.string.three_days_out)
									+ "\n");
				}
			} else {
				errorMessages.add(getActivity().getResources().getString(
						R.string.not_enough_passengers)
						+ "\n");
			}
		}

		// Set promo code
		if (promoCodeEditText.getText() != null
				&& promoCodeEditText.getText().toString().trim().length() > 0) {
			// Stored trimmed and upper-cased; blank input leaves any promo code already in the
			// parameters unchanged.
			getParameters().setPromotionCode(
					promoCodeEditText.getText().toString().trim().toUpperCase());
		}

		// Check if any error messages were found
		if (errorMessages.size() > 0) {
			Utility.getAlert(
					getActivity(),
					getActivity().getResources().getString(
							R.string.missing_information),
					Utility.generateErrorMessage(errorMessages)).show();
			validated = false;
		}
		return validated;
	}

	/**
	 * Builds a title-less dialog from special_need_custom_dialog. The message gets a tappable span
	 * over characters 177 to 192 that opens the dialer with the special_needs_phone URI, and a
	 * bold span over 173 to 177. These offsets are fixed positions in the string resource, so it
	 * needs at least 192 characters and any edit to the text shifts what they cover.
	 */
	public Dialog createSpecialNeedDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.special_need_custom_dialog);

		String specialNeedsMsgText = getResources().getString(
				R.string.special_needs_text);
		SpannableStringBuilder specialNeedsMsg = new SpannableStringBuilder(
				specialNeedsMsgText);
		specialNeedsMsg.setSpan(new IntentSpan(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call.
				Intent i = new Intent(Intent.ACTION_DIAL);
				i.setData(Uri.parse(getResources().getString(
						R.string.special_needs_phone)));
				startActivity(i);

			}
		}), 177, 192, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		specialNeedsMsg.setSpan(new StyleSpan(Typeface.BOLD), 173, 177,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		TextView messageView = (TextView) dialog.findViewById(R.id.message);
		messageView.setText(specialNeedsMsg);
		messageView.setMovementMethod(LinkMovementMethod.getInstance());

		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The OK button only dismisses the dialog; it stores nothing.
				dialog.dismiss();
			}
		});
		return dialog;
	}
}
