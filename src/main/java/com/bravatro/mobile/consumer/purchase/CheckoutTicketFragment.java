package com.bravatro.mobile.consumer.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.utility.Utility;

import java.util.ArrayList;

/**
 * The <code>CheckoutTicketFragment</code> class is responsible for controlling
 * the ticket delivery screen of the purchase process.
 */
public class CheckoutTicketFragment extends BaseFragment {

	/**
	 * Set in onAttach by casting the host activity. Every move to another checkout step goes
	 * through this callback.
	 */
	private OnActionButtonPressedListener onActionButtonPressedCallback;

	// Tracking Will Call extended panel state.
	private boolean willCallOpen = false;
	// Tracking Print Ticket extended panel state.
	private boolean printTicketOpen = false;

	// Animation instances for sliding panels
	private Animation willCallSlideUp;
	private Animation willCallSlideDown;

	private Animation printTicketSlideUp;
	private Animation printTicketSlideDown;

	@InjectView(R.id.checkout_label)
	TextView checkoutLabelText;

	@InjectView(R.id.checkout_step) 
	TextView checkoutStepText;

	// Will Call ticket delivery elements
	@InjectView(R.id.will_call_label) 
	TextView willCallLabelText;

	// Will call panel header
	@InjectView(R.id.will_call_indictor_layout)
	RelativeLayout willCallIndicatorLayout;

	// Will call chevron indicator.
	@InjectView(R.id.will_call_indicator)
	ImageView willCallIndicator;

	// Will call sliding panel
	@InjectView(R.id.will_call_outer_layout)
	RelativeLayout willCallOuterLayout;

	// Will call info and content layout
	@InjectView(R.id.will_call_inner_layout)
	RelativeLayout willCallInnerLayout;

	@InjectView(R.id.will_call_text)
	TextView willCallText;
	@InjectView(R.id.will_call_terms_label)
	TextView willCallTermsText;
	@InjectView(R.id.will_call_terms)
	CheckBox willCallAcceptTerms;
	@InjectView(R.id.pickup_password)
	EditText pickupPasswordEdit;

	// Print ticket delivery elements
	// Print Ticket panel header
	@InjectView(R.id.print_ticket_indictor_layout)
	RelativeLayout printTicketIndicatorLayout;

	@InjectView(R.id.print_ticket_indicator)
	ImageView printTicketIndicator;
	@InjectView(R.id.print_ticket_outer_layout)
	RelativeLayout printTicketOuterLayout;
	@InjectView(R.id.print_ticket_inner_layout)
	RelativeLayout printTicketInnerLayout;
	@InjectView(R.id.print_ticket_terms)
	CheckBox printTicketAcceptTerms;
	@InjectView(R.id.print_ticket_label)
	TextView printTicketLabelText;
	@InjectView(R.id.print_ticket_text)
	TextView printTicketText;
	@InjectView(R.id.print_ticket_terms_label)
	TextView printTicketTermsText;

	@InjectView(R.id.summary_purchase)
	Button summaryPurchaseButton;

	// Roboto font faces
	private Typeface robotoTypeface;

	/**
	 * These hold the inner panel layouts while they are detached from their outer layouts, so
	 * opening a panel can re-add the same view instance.
	 */
	private RelativeLayout willCallLayoutCache;
	private RelativeLayout printTicketLayoutCache;

	/**
	 * This uses the same validation and transition as the continue menu item in
	 * onPrepareOptionsMenu. Nothing advances while any error is reported.
	 */
	@OnClick(R.id.summary_purchase)
	public void nextTap() {
		if (validateEntries()) {
			onActionButtonPressedCallback.buttonPressed(
					"CheckoutTicket", "CheckoutPayment");
		}
	}

	/**
	 * Default constructor required for fragment creation.
	 */
	public CheckoutTicketFragment() {
		super();
	}

	/**
	 * Once this fragment is added, enable its options menu and cache the main
	 * activity instance as the action button callback.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setHasOptionsMenu(true);
		// Throws ClassCastException if the host activity does not implement
		// OnActionButtonPressedListener.
		onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Restore the full menu.
		inflater.inflate(R.menu.main, menu);
	}

	/**
	 * Establish the action bar, set the fonts for the presented data elements,
	 * ensure the action bar is visible, setup the internal animation listeners,
	 * ensure the will call and print ticket is closed and it's content is not
	 * visible.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Setup the fragment.
		View v = inflater.inflate(R.layout.checkout_ticket_delivery,
				container, false);
		// Must run before setFont and the panel setup below, since they all read injected fields.
		ButterKnife.inject(this, v);

		setupActionBar();

		setFont();

		getActivity().getActionBar().show();

		// Sliding panels and their animations are set up only when both delivery options exist. In
		// the single-option branches the tap indicators are hidden instead, and GONE views receive
		// no clicks.
		if (getParameters().isPrintTicket() && getParameters().isWillCall()) {
			// Animation for Will Call sliding content.
			willCallSlideUp = AnimationUtils.loadAnimation(getActivity(),
					R.anim.slide_up);
			willCallSlideUp.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					// Once the slide-up ends, the inner layout is detached so the outer layout
					// collapses. The cache keeps the view so willCallOpen can attach it again.
					if (willCallLayoutCache == null) {
						willCallLayoutCache = willCallInnerLayout;
					}
					willCallInnerLayout.setVisibility(View.GONE);
					willCallOuterLayout.removeAllViews();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});
			willCallSlideDown = AnimationUtils.loadAnimation(getActivity(),
					R.anim.slide_down);

			// Animation for Print Tickets sliding content.
			printTicketSlideUp = AnimationUtils.loadAnimation(getActivity(),
					R.anim.slide_up);
			printTicketSlideUp.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					// Same as the will call panel: the content is detached after the slide-up and
					// kept in the cache for printTicketOpen.
					if (printTicketLayoutCache == null) {
						printTicketLayoutCache = printTicketInnerLayout;
					}
					printTicketInnerLayout.setVisibility(View.GONE);
					printTicketOuterLayout.removeAllViews();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});
			printTicketSlideDown = AnimationUtils.loadAnimation(getActivity(),
					R.anim.slide_down);

			// Cache the layout elements and close the panels.
			willCallLayoutCache = willCallInnerLayout;
			// Both panels start closed with their content detached, which matches willCallOpen and
			// printTicketOpen starting false. The cache is filled first so a later open has a view
			// to attach.
			willCallInnerLayout.setVisibility(View.GONE);
			willCallOuterLayout.removeAllViews();
			willCallIndicator.setImageDrawable(getResources().getDrawable(
					R.drawable.chevron_blue_right));
			printTicketLayoutCache = printTicketInnerLayout;
			printTicketInnerLayout.setVisibility(View.GONE);
			printTicketOuterLayout.removeAllViews();
			printTicketIndicator.setImageDrawable(getResources().getDrawable(
					R.drawable.chevron_blue_right));
		} else if (!getParameters().isPrintTicket() && !getParameters().isWillCall()) {
			// Inform user this purchase is not available
			final Dialog dialog = new Dialog(getActivity());
			// Neither delivery option is offered, so the purchase cannot continue. OK sends the
			// user back to the schedule step.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.greyhound_inform_dialog);

			TextView text = (TextView) dialog.findViewById(R.id.dialog_title);
			text.setText(getResources().getString(R.string.error));
			text = (TextView) dialog.findViewById(R.id.dialog_content);
			text.setText(getResources().getString(
					R.string.purchase_not_available));

			// Ok button taps
			Button ok = (Button) dialog.findViewById(R.id.dialog_ok);
			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Back to Schedule Fragment
					onActionButtonPressedCallback.buttonPressed(
							"ConfirmItinerary", "ScheduleFragment");
				}
			});

			dialog.show();
		} else if (getParameters().isWillCall()) {
			// Will Call is only available option
			printTicketOuterLayout.setVisibility(View.GONE);
			printTicketIndicatorLayout.setVisibility(View.GONE);
			// With only one option there is nothing to toggle, so the chevron is hidden and the
			// panel stays as laid out.
			willCallIndicator.setVisibility(View.GONE);
		} else {
			// Print Ticket is only available option
			willCallOuterLayout.setVisibility(View.GONE);
			willCallIndicatorLayout.setVisibility(View.GONE);
			printTicketIndicator.setVisibility(View.GONE);
		}

		// Send tracker hit.
		setTracker("Checkout Ticket Delivery");

		return v;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Show the continue menu item for this step.
		MenuItem item = menu.findItem(R.id.continue_next);
		item.setVisible(true);
		item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if (validateEntries()) {
					onActionButtonPressedCallback.buttonPressed(
							"CheckoutTicket", "CheckoutPayment");
				}
				// Returning false leaves the click unconsumed, so the menu's normal item selection
				// handling still runs afterwards.
				return false;
			}
		});
	}

	/**
	 * Action Callback for print ticket panel close.
	 */
	private void printTicketClose() {
		printTicketInnerLayout.startAnimation(printTicketSlideUp);
		printTicketOpen = false;
		printTicketIndicator.setImageDrawable(getResources().getDrawable(
				R.drawable.chevron_blue_right));
	}

	/**
	 * Action Callback for print ticket panel open.
	 */
	private void printTicketOpen() {
		// A child count of zero means a slide-up finished and detached the content. The cached
		// view is re-added before it is shown.
		if (printTicketOuterLayout.getChildCount() == 0) {
			printTicketInnerLayout = printTicketLayoutCache;
			printTicketOuterLayout.addView(printTicketInnerLayout);
		}
		printTicketInnerLayout.setVisibility(View.VISIBLE);
		printTicketOuterLayout.invalidate();
		printTicketInnerLayout.startAnimation(printTicketSlideDown);
		printTicketOpen = true;
		printTicketIndicator.setImageDrawable(getResources().getDrawable(
				R.drawable.chevron_blue_down));
	}

	@OnClick(R.id.print_ticket_indicator)
	public void printTicketTap() {
		// The two panels are kept opposite each other: closing one opens the other, and opening
		// one closes the other.
		if (printTicketOpen == true) {
			// Close
			printTicketClose();
			willCallOpen();
		} else {
			// Open
			printTicketOpen();
			willCallClose();
		}
	}

	@OnClick(R.id.print_ticket_terms)
	public void printTicketTermsTap() {
		// Runs on every click of the box, whether it checks or unchecks it. The parameters
		// follow the checked state, falling back to will call when only its box stays checked.
		if (printTicketAcceptTerms.isChecked()) {
			getParameters().setWillCallAvailable(false);
			getParameters().setPrintTicket(true);
		} else if (willCallAcceptTerms.isChecked()) {
			getParameters().setWillCallAvailable(true);
			getParameters().setPrintTicket(false);
		}
	}

	/**
	 * Set the fonts used for the presented data fields.
	 */
	private void setFont() {
		robotoTypeface = Typeface.createFromAsset(getActivity().getAssets(),
				"Roboto/Roboto-Light.ttf");

		checkoutLabelText.setTypeface(robotoTypeface);
		checkoutStepText.setTypeface(robotoTypeface);

		willCallLabelText.setTypeface(robotoTypeface);
		willCallText.setTypeface(robotoTypeface);
		willCallTermsText.setTypeface(robotoTypeface);
		pickupPasswordEdit.setTypeface(robotoTypeface);

		printTicketLabelText.setTypeface(robotoTypeface);
		printTicketText.setTypeface(robotoTypeface);
		printTicketTermsText.setTypeface(robotoTypeface);

		summaryPurchaseButton.setTypeface(robotoTypeface);
	}

	/**
	 * Indicate whether or not the data entered is valid.
	 * @return TRUE if the entered data is valid otherwise FALSE.
	 */
	public boolean validateEntries() {
		ArrayList<String> errorList = new ArrayList<String>();

		// Validate the Pickup Password field
		if (willCallAcceptTerms.isChecked()) {
			// With will call terms accepted, the pickup password is required and must have at
			// least 6 characters after trimming. For example, "  abc12 " counts as 5 and fails.
			if (pickupPasswordEdit == null || pickupPasswordEdit.getText().toString().trim().length() == 0) {
				errorList.add(getActivity().getResources().getString(
						R.string.pickup_password_required) + "\n");
			} else if (pickupPasswordEdit.getText().toString().trim().length() < 6) {
				errorList.add(getActivity().getResources().getString(
						R.string.password_digits_required) + "\n");
			}
		} else {
			// Optional password field
			if (pickupPasswordEdit.getText() != null
					&& pickupPasswordEdit.getText().toString().trim().length() >= 6) {
				// A password of 6 or more characters typed without accepting will call terms is
				// reported as an error rather than ignored.
				if (!willCallAcceptTerms.isChecked()) {
					errorList.add(getActivity().getResources().getString(
							R.string.must_accept_will_call_terms)
							+ "\n");
				}
			}
		}

		// Validate that one of the terms have been accepted.
		if (!willCallAcceptTerms.isChecked() && !printTicketAcceptTerms.isChecked()) {
				// Exactly one set of terms must be checked. None checked is an error here; both
				// checked is an error below.
				errorList.add(getActivity().getResources().getString(
						R.string.must_accept_print_ticket_terms)
						+ "\n");
		}

		if (willCallAcceptTerms.isChecked() && printTicketAcceptTerms.isChecked()) {
			errorList.add(getActivity().getResources().getString(
					R.string.accept_one_set_terms)
					+ "\n");
    	}

		// Each message ends in a newline. All errors are shown together in one alert, and the step
		// does not advance.
		if (errorList.size() > 0) {
			Utility.getAlert(
					getActivity(),
					getActivity().getResources().getString(
							R.string.missing_information),
					Utility.generateErrorMessage(errorList)).show();
			return false;
		} else {
			// Save the valid pickup password entry.
			if (pickupPasswordEdit.getText() != null
					&& pickupPasswordEdit.getText().toString().trim().length() >= 6) {
				// Stores the untrimmed text, and only when it passes the 6-character check.
				// Otherwise the saved password is left unchanged.
				getParameters().setPickupPassword(
						pickupPasswordEdit.getText().toString());
			}
			return true;
		}
	}

	/**
	 * Action Callback for will call panel close.
	 */
	private void willCallClose() {
		willCallInnerLayout.startAnimation(willCallSlideUp);
		willCallOpen = false;
		willCallIndicator.setImageDrawable(getResources().getDrawable(
				R.drawable.chevron_blue_right));
	}

	/**
	 * Action Callback for will call panel open.
	 */
	private void willCallOpen() {
		// Zero children means the slide-up listener detached the content. The cached view is put
		// back before it is animated in.
		if (willCallOuterLayout.getChildCount() == 0) {
			willCallInnerLayout = willCallLayoutCache;
			willCallOuterLayout.addView(willCallInnerLayout);
		}
		willCallInnerLayout.setVisibility(View.VISIBLE);
		willCallOuterLayout.invalidate();
		willCallInnerLayout.startAnimation(willCallSlideDown);
		willCallOpen = true;
		willCallIndicator.setImageDrawable(getResources().getDrawable(
				R.drawable.chevron_blue_down));
	}

	@OnClick(R.id.will_call_indicator)
	public void willCallTap() {
		// Mirrors printTicketTap: toggling this panel moves the other one the opposite way.
		if (willCallOpen == true) {
			// Close
			willCallClose();
			printTicketOpen();
		} else {
			// Open
			willCallOpen();
			printTicketClose();
		}
	}

	@OnClick(R.id.will_call_terms)
	public void willCallTermsTap() {
		// Like printTicketTermsTap, this fires on any click and follows the checked state,
		// falling back to print ticket when only its box stays checked.
		if (willCallAcceptTerms.isChecked()) {
			getParameters().setWillCallAvailable(true);
			getParameters().setPrintTicket(false);
		} else if (printTicketAcceptTerms.isChecked()) {
			getParameters().setWillCallAvailable(false);
			getParameters().setPrintTicket(true);
		}
	}
}
