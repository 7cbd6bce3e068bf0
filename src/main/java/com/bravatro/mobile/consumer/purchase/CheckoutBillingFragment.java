/*
 * Drives the billing-address step of checkout. It prefills the form from a saved customer or else
 * from the first passenger, and keeps the state list and zip length limit in step with the chosen
 * country. On Next it checks every field, stores a Purchase in the shared parameters and asks the
 * host activity to move from "CheckoutBilling" to "CheckoutCard". onAttach must run before the
 * Next button or menu item is used, since both call the listener it stores. Country index 0, 1 and
 * 2 mean United States, Canada and Mexico in the state lists, code arrays, zip limits and
 * validation.
 */
package com.bravatro.mobile.consumer.purchase;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Customer;
import com.bravatro.mobile.consumer.model.Passenger;
import com.bravatro.mobile.consumer.model.Purchase;
import com.bravatro.mobile.consumer.utility.Utility;
import com.bravatro.mobile.consumer.widgets.NoDefaultSpinner;

import java.util.ArrayList;

/**
 * Fields annotated with InjectView are filled from the inflated layout in onCreateView and are
 * only usable after that call.
 */
public class CheckoutBillingFragment extends BaseFragment {
	@InjectView(R.id.checkout_label) TextView checkoutLabelText;
	@InjectView(R.id.checkout_step) TextView checkoutStepText;
	@InjectView(R.id.cardholder_traveling) TextView cardholderTravelingText;
	@InjectView(R.id.cardholder_yes) CheckBox cardholderTravelingYesCB;
	@InjectView(R.id.cardholder_no) CheckBox cardholderTravelingNoCB;
	@InjectView(R.id.cardholder_list_layout) RelativeLayout cardholderListLayout;
	@InjectView(R.id.cardholder_list) NoDefaultSpinner cardholderListSpinner;
	@InjectView(R.id.cardholder_yes_label) TextView cardholderYesText;
	@InjectView(R.id.cardholder_no_label) TextView cardholderNoText;
	@InjectView(R.id.cardholder_fee_notice) TextView cardholderFeeText;
	@InjectView(R.id.billable_first_name) EditText firstNameEdit;
	@InjectView(R.id.billable_last_name) EditText lastNameEdit;
	@InjectView(R.id.billable_address1) EditText address1Edit;
	@InjectView(R.id.billable_address2) EditText address2Edit;
	@InjectView(R.id.billable_email) EditText emailEdit;
	@InjectView(R.id.confirm_email_label) TextView confirmEmailText;
	@InjectView(R.id.confirm_email) EditText confirmationEmailEdit;
	@InjectView(R.id.phone_number) EditText phoneNumberEdit;
	@InjectView(R.id.billable_city) EditText cityEdit;
	@InjectView(R.id.billable_country) NoDefaultSpinner countrySpinner;
	@InjectView(R.id.billable_state) NoDefaultSpinner stateSpinner;
	@InjectView(R.id.billable_zip) EditText zipCodeEdit;
	@InjectView(R.id.next_payment) Button nextButton;

	private OnActionButtonPressedListener onActionButtonPressedCallback;
	private Typeface robotoTypeface;
	private Typeface robotoItalic;
	private Typeface robotoBold;
	/**
	 * These are positions in the country spinner and in the country_codes array, and they also
	 * select which state code array applies. Any other position is treated as a country without
	 * states.
	 */
	private static int UNITED_STATES = 0;
	private static int CANADA = 1;
	private static int MEXICO = 2;
	/**
	 * This is the longest zip entry the text watcher allows. It starts at 7 and becomes 5 for
	 * United States or Mexico, or 7 for Canada or other countries, each time countrySelected runs.
	 */
	private int zipCodeFieldLength = 7;
	/**
	 * Holds the index found by the last determineStateSelection call within the matched code
	 * array, or -1 when the state code matched no array.
	 */
	private int stateSelection = -1;
	/**
	 * Holds the cardholder list view while it is detached by a No tap, so a later Yes tap can put
	 * the same view back.
	 */
	private View cardholderListCacheView;

	/**
	 * Keeps the two boxes mutually exclusive by unchecking No. If a list was cached by an earlier
	 * No tap, it replaces the layout's children with it. If nothing was cached yet, the layout
	 * keeps its current children.
	 */
	@OnClick(R.id.cardholder_yes)
	public void cardholderYesTap()
	{
		cardholderTravelingNoCB.setChecked(false);

		if (cardholderListCacheView != null) {
			cardholderListLayout.removeAllViews();
			cardholderListLayout.addView(cardholderListCacheView);
			cardholderListLayout.invalidate();
		}
	}

	/**
	 * Unchecks Yes and empties the cardholder layout. The first child is cached before the
	 * removal, because removeAllViews would otherwise discard the only reference to it.
	 */
	@OnClick(R.id.cardholder_no)
	public void cardholderNoTap()
	{
		cardholderTravelingYesCB.setChecked(false);
		// Keep the cached list when it has already been removed
		View cardholderList = cardholderListLayout.getChildAt(0);
		if (cardholderList != null)
			cardholderListCacheView = cardholderList;
		cardholderListLayout.removeAllViews();
		cardholderListLayout.invalidate();
	}

	/**
	 * The position is used directly as an index into the passenger list, so the spinner's entries
	 * must be in the same order as that list, as set up by the adapter built in onCreateView.
	 */
	@OnItemSelected(R.id.cardholder_list)
	public void cardholderSelected(int selection) {

		if(getParameters().getPassengers() != null && getParameters().getPassengers().size() > 0)
		{
			Passenger select = getParameters().getPassengers().get(selection);
			firstNameEdit.setText(select.getFirstName());
			lastNameEdit.setText(select.getLastName());
		}
	}

	/**
	 * Swaps the state spinner's list only when the country differs from the one stored in its tag,
	 * so picking the same country again keeps the adapter. The zip limit is reset on every call.
	 * The tag is unboxed here, which is why onCreateView sets it to 0 before any selection can
	 * arrive.
	 */
	@OnItemSelected(R.id.billable_country)
    public void countrySelected(int selection) {
        if (selection == UNITED_STATES)
        {
        	// With the initial tag of 0, a first United States selection keeps the adapter the
        	// state spinner already has instead of building one from the states array.
        	if ((Integer)stateSpinner.getTag() != selection)
        	{
	            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.state_spinner, getResources().getStringArray(R.array.states));
	            stateSpinner.setAdapter(dataAdapter);
	            stateSpinner.setTag(selection);
        	}
            zipCodeFieldLength = 5;
        }
        else if (selection == CANADA)
        {
        	if ((Integer)stateSpinner.getTag() != selection)
        	{
	            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.state_spinner, getResources().getStringArray(R.array.provinces));
	            stateSpinner.setAdapter(dataAdapter);
	            stateSpinner.setTag(selection);
        	}
            zipCodeFieldLength = 7;
        }
        else if (selection == MEXICO)
        {
        	if ((Integer)stateSpinner.getTag() != selection)
        	{
	            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.state_spinner, getResources().getStringArray(R.array.mex_states));
	            stateSpinner.setAdapter(dataAdapter);
	            stateSpinner.setTag(selection);
        	}
            zipCodeFieldLength = 5;
        }
        else
        {
        	// Countries beyond index 2 get a one-entry list holding the no-states text.
        	// validateEntries does not require a state for them, and getStateCode returns an empty
        	// string for them.
        	if ((Integer)stateSpinner.getTag() != selection)
        	{
	            String[] statesIntl = new String[1];
	            statesIntl[0] = getResources().getString(R.string.no_states_available);
	            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.state_spinner, statesIntl);
	            stateSpinner.setAdapter(dataAdapter);
	            stateSpinner.setTag(selection);
        	}
            zipCodeFieldLength = 7;
        }
        
        // Clears the state choice after every country change, so a state index from the previous
        // country is never kept against the new list.
        stateSpinner.setSelection(-1);
    }
    
    /**
     * Maps a saved state code back onto the spinners. It searches the United States codes first,
     * then the Canadian, then the Mexican, and stops at the first array that contains the code.
     * For example, a code found at index 4 of province_codes selects Canada and then state
     * position 4. If no array matches, stateSelection stays -1 and neither spinner is changed.
     */
    private void determineStateSelection(String stateCode)
    {
    	stateSelection = -1;
    	String[] statesCodes = getActivity().getResources().getStringArray(R.array.state_codes);
    	
    	// The loop breaks at the first equal entry, so a code listed twice in one array resolves
    	// to its earlier index.
    	for (int ss = 0; ss < statesCodes.length; ss++)
    	{
    		if (statesCodes[ss].equals(stateCode))
    		{
    			stateSelection = ss;
    			break;
    		}
    	}
    	
    	if (stateSelection != -1)
    	{
	    	countrySpinner.setSelection(UNITED_STATES);
	    	countrySpinner.setTag(UNITED_STATES);
	    	
	    	// The state position is set only when the spinner's current adapter has more entries
	    	// than the index, which avoids selecting past the end of a shorter list that is still
	    	// installed.
	    	if (stateSpinner.getAdapter().getCount() > stateSelection)
	    		stateSpinner.setSelection(stateSelection);
    	}
    	
    	// This check and the Mexico check below it run only while no earlier array has matched, so
    	// a code present in several arrays resolves to the first country in search order.
    	if (stateSelection == -1)
    	{
    		statesCodes = getActivity().getResources().getStringArray(R.array.province_codes);
        	
        	for (int ss = 0; ss < statesCodes.length; ss++)
        	{
        		if (statesCodes[ss].equals(stateCode))
        		{
        			stateSelection = ss;
        			break;
        		}
        	}
        	
        	if (stateSelection != -1)
        	{
    	    	countrySpinner.setSelection(CANADA);
    	    	countrySpinner.setTag(CANADA);
    	    	
    	    	if (stateSpinner.getAdapter().getCount() > stateSelection)
    	    		stateSpinner.setSelection(stateSelection);
        	}
    	}

		if (stateSelection == -1)
		{
			statesCodes = getActivity().getResources().getStringArray(R.array.mex_state_codes);

			for (int ss = 0; ss < statesCodes.length; ss++)
			{
				if (statesCodes[ss].equals(stateCode))
				{
					stateSelection = ss;
					break;
				}
			}

			if (stateSelection != -1)
			{
				countrySpinner.setSelection(MEXICO);
				countrySpinner.setTag(MEXICO);

				if (stateSpinner.getAdapter().getCount() > stateSelection)
					stateSpinner.setSelection(stateSelection);
			}
		}
    }
    
	/**
	 * Builds the cardholder spinner's adapter over the passenger list, showing each entry through
	 * the adapter's default text. Both the closed view and the dropdown rows get the light
	 * typeface, which setFont must already have loaded.
	 */
	private ArrayAdapter<Passenger> getCardHolderSpinnerAdapter(Activity parentActivity, ArrayList<Passenger> passengers) {
		ArrayAdapter<Passenger> adapter = new ArrayAdapter<Passenger>(parentActivity, R.layout.state_spinner, passengers) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				((TextView) v).setTypeface(robotoTypeface);
				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);
				((TextView) v).setTypeface(robotoTypeface);
				return v;
			}
		};
		return adapter;
	}

	/**
	 * Looks up the code for a country spinner position in the country_codes array, which must be
	 * ordered like the country spinner's entries.
	 */
	private String getCountryCode(int selection)
	{
		String[] countryCodes = getActivity().getResources().getStringArray(R.array.country_codes);
		return countryCodes[selection];
	}
	
	/**
	 * Picks the code array for the country index and returns the entry at the state position. For
	 * any other country it returns an empty string. A position outside the array, such as -1 after
	 * a cleared selection, throws ArrayIndexOutOfBoundsException.
	 */
	private String getStateCode(int countryCode, int selection)
	{
		if (countryCode == UNITED_STATES)
		{
			String[] stateCodes = getActivity().getResources().getStringArray(R.array.state_codes);
			return stateCodes[selection];
		}
		else if (countryCode == CANADA)
		{
			String[] stateCodes = getActivity().getResources().getStringArray(R.array.province_codes);
			return stateCodes[selection];
		}
		else if (countryCode == MEXICO)
		{
			String[] stateCodes = getActivity().getResources().getStringArray(R.array.mex_state_codes);
			return stateCodes[selection];
		}

		return "";
	}
	
	/**
	 * The listener call happens only after validateEntries has passed and stored the Purchase, so
	 * the card step can read it from the parameters.
	 */
	@OnClick(R.id.next_payment)
	public void nextTap()
	{
		if (validateEntries())
		{
			onActionButtonPressedCallback.buttonPressed("CheckoutBilling", "CheckoutCard");
		}
	}

	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setHasOptionsMenu(true);

        // The host activity has to implement OnActionButtonPressedListener. If it does not, this
        // cast throws ClassCastException on attach.
        onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
    }

	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	super.onCreateOptionsMenu(menu, inflater);
	    inflater.inflate(R.menu.main, menu);
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.checkout_billing, container, false);
		ButterKnife.inject(this, view);

		setupActionBar();
		setFont();
		getActivity().getActionBar().show();
		// Gives the tag an Integer before any country selection can reach countrySelected, whose
		// unboxing of the tag would fail on null.
		stateSpinner.setTag(0);

		// With a saved customer, the cardholder spinner is hidden and every field comes from the
		// customer. Without one, the spinner lists the passengers and only the names are
		// prefilled, from the first passenger.
		if(getParameters().getCustomer() != null)
		{
			cardholderListSpinner.setVisibility(View.GONE);
			prefillCustomer(getParameters().getCustomer());
		}
		else
		{
			cardholderListSpinner.setAdapter(getCardHolderSpinnerAdapter(getActivity(), getParameters().getPassengers()));

			if(getParameters().getPassengers() != null && getParameters().getPassengers().size() > 0)
			{
				Passenger passenger = getParameters().getPassengers().get(0);
				firstNameEdit.setText(passenger.getFirstName());
				lastNameEdit.setText(passenger.getLastName());
			}
		}

		// Limits the zip field to zipCodeFieldLength characters. For example, with a limit of 5,
		// typing "123456" makes the watcher set "12345" and show an alert. setText calls the
		// watcher again, but the new length equals the limit, so the truncation does not repeat.
		zipCodeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int start, int before, int count) {
				//nothing to do
			}
			@Override
			public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
				//nothing to do
			}
			@Override
			public void afterTextChanged(Editable zipCodeEntry) {
				//enter here after every character's entry
				if (zipCodeEntry != null)
				{
					if (zipCodeEntry.length() > zipCodeFieldLength)
					{
						zipCodeEdit.setText(zipCodeEntry.toString().substring(0,zipCodeFieldLength));
						Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.error),
								getActivity().getResources().getString(R.string.zipcode_digits_max)).show();
					}
				}
			}
		});

		setTracker("Checkout Billing Address");
		return(view);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    
	    // The continue item runs the same validate-then-advance steps as nextTap. It returns
	    // false, so the click is still reported as unhandled by this listener.
	    MenuItem continueMenuItem = menu.findItem(R.id.continue_next);
	    continueMenuItem.setVisible(true);
	    continueMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if (validateEntries())
				{
					onActionButtonPressedCallback.buttonPressed("CheckoutBilling", "CheckoutCard");
				}
				return(false);
			}
		});
	}

	/**
	 * Both email fields get the customer's email, so the must-match check passes until one of them
	 * is edited. The phone goes through Utility.convertPhone before display.
	 */
	private void prefillCustomer(Customer customer) {
		firstNameEdit.setText(customer.getFirstName());
		lastNameEdit.setText(customer.getLastName());
		address1Edit.setText(customer.getAddress1());
		address2Edit.setText(customer.getAddress2());
		emailEdit.setText(customer.getEmail());
		confirmationEmailEdit.setText(customer.getEmail());
		cityEdit.setText(customer.getCity());
		// Matches the saved state code to a country and state, and may change the country
		// spinner's selection.
		determineStateSelection(customer.getState());
		zipCodeEdit.setText(customer.getZipCode());
		phoneNumberEdit.setText(Utility.convertPhone(customer.getTelephone()));
	}
	
	/**
	 * Loads the three typefaces from assets and applies them to the bound views. It has to run
	 * after ButterKnife.inject, because every view field it touches is null before then.
	 */
	private void setFont() {
		robotoTypeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
		robotoItalic = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Italic.ttf");
		robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Bold.ttf");

		checkoutLabelText.setTypeface(robotoTypeface);
		checkoutStepText.setTypeface(robotoTypeface);
		cardholderTravelingText.setTypeface(robotoTypeface);
		cardholderListSpinner.setTypeface(robotoTypeface);
		cardholderYesText.setTypeface(robotoBold);
		cardholderNoText.setTypeface(robotoBold);
		cardholderFeeText.setTypeface(robotoBold);
		firstNameEdit.setTypeface(robotoTypeface);
		lastNameEdit.setTypeface(robotoTypeface);
		address1Edit.setTypeface(robotoTypeface);
		address2Edit.setTypeface(robotoTypeface);
		emailEdit.setTypeface(robotoTypeface);
		emailEdit.setTypeface(robotoTypeface);
		confirmEmailText.setTypeface(robotoItalic);
		countrySpinner.setTypeface(robotoTypeface);
		countrySpinner.setTextColor(getResources().getColor(R.color.GreyhoundDarkBlue));
		confirmationEmailEdit.setTypeface(robotoTypeface);
		phoneNumberEdit.setTypeface(robotoTypeface);
		cityEdit.setTypeface(robotoTypeface);
		stateSpinner.setTypeface(robotoTypeface);
		stateSpinner.setTextColor(getResources().getColor(R.color.GreyhoundDarkBlue));
		zipCodeEdit.setTypeface(robotoTypeface);
		nextButton.setTypeface(robotoTypeface);
	}
	
	/**
	 * Collects one message per failed rule, each ending in a newline, and shows them together in
	 * one alert. Only when there are no messages does it build a Purchase, store it and return
	 * true.
	 */
	public boolean validateEntries()
	{
		boolean valid = true;
		ArrayList<String> errors = new ArrayList<String>();
		
		if (firstNameEdit == null || firstNameEdit.getText().toString().trim().length() == 0)
			errors.add(getActivity().getResources().getString(R.string.first_name_required) + "\n");
		
		if (lastNameEdit == null || lastNameEdit.getText().toString().trim().length() == 0)
			errors.add(getActivity().getResources().getString(R.string.last_name_required) + "\n");
		
		if (emailEdit == null || emailEdit.getText().toString().trim().length() == 0)
			errors.add(getActivity().getResources().getString(R.string.email_required) + "\n");

		if (confirmationEmailEdit == null || confirmationEmailEdit.getText().toString().trim().length() == 0)
			errors.add(getActivity().getResources().getString(R.string.confirm_email_required) + "\n");
		
		// The match check runs even when one email is empty, so an empty confirmation next to a
		// filled email adds both the required message and the must-match message.
		if (emailEdit != null && confirmationEmailEdit != null && !emailEdit.getText().toString().trim().equals(confirmationEmailEdit.getText().toString().trim()))
			errors.add(getActivity().getResources().getString(R.string.email_must_match) + "\n");
		
		if (phoneNumberEdit == null || phoneNumberEdit.getText().toString().trim().length() == 0)
			errors.add(getActivity().getResources().getString(R.string.phone_required) + "\n");
		else if (phoneNumberEdit.getText().toString().trim().length() != 10)
			errors.add(getActivity().getResources().getString(R.string.phone_digits_required) + "\n");
		
		if (address1Edit == null || address1Edit.getText().toString().trim().length() == 0)
			errors.add(getActivity().getResources().getString(R.string.address_required) + "\n");
		
		if (cityEdit == null || cityEdit.getText().toString().trim().length() == 0)
			errors.add(getActivity().getResources().getString(R.string.city_required) + "\n");
		
		if (countrySpinner == null || countrySpinner.getSelectedItem() == null)
			errors.add(getActivity().getResources().getString(R.string.country_required) + "\n");
		else if (countrySpinner.getSelectedItemPosition() <= 2)
		{
			if (stateSpinner == null || stateSpinner.getSelectedItem() == null)
				errors.add(getActivity().getResources().getString(R.string.state_required) + "\n");
			
			if (zipCodeEdit == null ||  zipCodeEdit.getText().toString().trim().length() == 0)
				errors.add(getActivity().getResources().getString(R.string.zipcode_required) + "\n");
			else if (countrySpinner.getSelectedItemPosition() == 0  || countrySpinner.getSelectedItemPosition() == 2)
			{
				if (zipCodeEdit.getText().toString().trim().length() != 5)
					errors.add(getActivity().getResources().getString(R.string.zipcode_digits_required) + "\n");
			}
			else if (zipCodeEdit.getText().toString().trim().length() != 7)
				errors.add(getActivity().getResources().getString(R.string.zipcode_7_digits_required) + "\n");
		}
		
		
		if (errors.size() > 0)
		{
			valid = false;
			Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.missing_information), Utility.generateErrorMessage(errors)).show();
		}
		else
		{
			// The fields are stored as typed, not trimmed, even though the checks above trim them.
			Purchase purchase = new Purchase();
			purchase.setFirstName(firstNameEdit.getText().toString());
			purchase.setLastName(lastNameEdit.getText().toString());
			purchase.setAddress1(address1Edit.getText().toString());
			purchase.setAddress2(address2Edit.getText().toString());
			purchase.setEmailAddress(emailEdit.getText().toString());
			purchase.setConfirmEmailAddress(confirmationEmailEdit.getText().toString());
			purchase.setPhoneNumber(phoneNumberEdit.getText().toString());
			purchase.setCity(cityEdit.getText().toString());
			// The state is turned into a code through the country position. For a country beyond
			// Mexico this stores an empty string.
			purchase.setState(getStateCode(countrySpinner.getSelectedItemPosition(), stateSpinner.getSelectedItemPosition()));
			purchase.setZipCode(zipCodeEdit.getText().toString());
			purchase.setCountryCode(getCountryCode(countrySpinner.getSelectedItemPosition()));

			// When the cardholder is travelling, every passenger whose first and last names equal
			// the stored purchase names exactly is marked as the card holder. More than one
			// passenger can be marked if names repeat.
			if(cardholderTravelingYesCB.isChecked())
			{
				purchase.setCardHolderTraveling("true");
				ArrayList<Passenger> passengerList = getParameters().getPassengers();

				for(Passenger passenger : passengerList)
				{
					if(passenger.getFirstName().equals(purchase.getFirstName()) &&
							passenger.getLastName().equals(purchase.getLastName()))
						passenger.setCardHolder(true);
				}
			}
			else
				purchase.setCardHolderTraveling("false");

			// Saving the Purchase to the shared parameters is what passes the billing data on to
			// the card step.
			getParameters().setPurchase(purchase);
		}
		
		return(valid);

	}
	
}
