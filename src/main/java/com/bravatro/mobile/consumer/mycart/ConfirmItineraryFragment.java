package com.bravatro.mobile.consumer.mycart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bugsense.trace.BugSenseHandler;
import com.google.android.gms.analytics.HitBuilders;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Customer;
import com.bravatro.mobile.consumer.model.FareDetail;
import com.bravatro.mobile.consumer.model.Fee;
import com.bravatro.mobile.consumer.model.Schedule;
import com.bravatro.mobile.consumer.model.Tax;
import com.bravatro.mobile.consumer.model.TicketFee;
import com.bravatro.mobile.consumer.services.GreyhoundServices;
import com.bravatro.mobile.consumer.utility.Utility;
import com.squareup.okhttp.OkHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Class represents the confirm itinerary panel for the app. It allows the user to verify their travel details
 * after the itinerary has been returned from the API call made on the previous panel.  In addition, the user can
 * authenticate on this panel and communicates with the API to verify their authentication.
 */
public class ConfirmItineraryFragment extends BaseFragment 
{
	// Formats for the schedule dates and times
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm");
	private static SimpleDateFormat amPmFormat = new SimpleDateFormat("aa");
	  
    // UI Elements
    @InjectView(R.id.schedule_details) TextView scheduleDetailsText;
    @InjectView(R.id.depart_timeline) TextView departTimelineText;
    @InjectView(R.id.depart_depart_city) TextView departDepartCityText;
    @InjectView(R.id.depart_depart_time) TextView departDepartTimeText;
    @InjectView(R.id.depart_depart_ampm) TextView departDepartAmPmText;
    @InjectView(R.id.depart_arrive_city) TextView departArriveCityText;
    @InjectView(R.id.depart_arrive_time) TextView departArriveTimeText;
    @InjectView(R.id.depart_arrive_ampm) TextView departArriveAmPmText;
    @InjectView(R.id.return_timeline) TextView returnTimelineText;
    @InjectView(R.id.return_layout) LinearLayout returnLayout;
    @InjectView(R.id.return_depart_city) TextView returnDepartCityText;
    @InjectView(R.id.return_depart_time) TextView returnDepartTimeText;
    @InjectView(R.id.return_depart_ampm) TextView returnDepartAmPmText;
    @InjectView(R.id.return_arrive_city) TextView returnArriveCityText;
    @InjectView(R.id.return_arrive_time) TextView returnArriveTimeText;
    @InjectView(R.id.return_arrive_ampm) TextView returnArriveAmPmText;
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
    @InjectView(R.id.total_bill_dollar_icon) TextView yourDollarIcon;
    @InjectView(R.id.total_bill_total_decimal) TextView yourTotalDecimal;
    @InjectView(R.id.nonrefundable_warning_label) TextView nonRefundableText;
    @InjectView(R.id.divider7) View divider7;
    @InjectView(R.id.signin_layout) RelativeLayout signInLayout;
    @InjectView(R.id.signin_faster_label) TextView signInFasterText;
    @InjectView(R.id.check_out) Button checkoutButton;
    
	// Callback assigned by parent class to coordinate events.
	private OnActionButtonPressedListener onActionButtonPressedCallback;

	// Need access to the ActionBar Menu item
	private MenuItem continueMenuItem;
	
	/**
	 * Callback method for when the user pushes the Sign In button.  We let the
	 * parent class do all the work, with this being here for organizational
	 * reasons
	 */
	@OnClick(R.id.signin_layout)
	public void signInTap()
	{
		onActionButtonPressedCallback.buttonPressed("ConfirmItinerary", "Sign In");
	}
	
	/**
	 * Callback method for when the user pushes the Check Out
	 * button.  Moves them forward in the purchase workflow to capture passengers details
	 */
	@OnClick(R.id.check_out)
	public void checkoutTap()
	{
		moveToCheckout();
	}

	/**
	 * Method to format the text for the multi-line passenger summary
	 * records
	 * @param fareDetail
	 * @return the passenger count, type and label
	 */
	protected String formatPassengerText(FareDetail fareDetail)
	{
		StringBuilder display = new StringBuilder();
		
		display.append(fareDetail.getNumberOfPassengers());

		display.append(" ");
		display.append(Utility.lookupCode(getActivity(), fareDetail.getTypeOfPassenger()));
		display.append(" ");
		
		if(fareDetail.getNumberOfPassengers() == 1)
			display.append(getResources().getString(R.string.passenger));
		else
			display.append(getResources().getString(R.string.passengers));
		
		return display.toString();
	}
		
	private void generateFeeRows(ArrayList<Fee> fees)
	{
		if(fees != null)
		{
			android.graphics.Typeface font = android.graphics.Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
			
			LayoutInflater inflater = LayoutInflater.from(getActivity().getApplicationContext());
			
			for(Fee fee : fees)
			{
				View row = inflater.inflate(R.layout.confirm_itinerary_fee_row, null);
				TextView feeLabel = (TextView) row.findViewById(R.id.fee_label_text);
				feeLabel.setTypeface(font);
				feeLabel.setText(Utility.lookupCode(getActivity(), fee.getFeeName()));

				TextView feeTotal = (TextView) row.findViewById(R.id.fee_total);
				feeTotal.setTypeface(font);
				feeTotal.setText(Utility.getAsDollar(fee.getFeeAmount()));
				
				TextView feeDollar = (TextView) row.findViewById(R.id.fee_dollar_icon);
				feeDollar.setTypeface(font);
				
				TextView feeDecimal = (TextView) row.findViewById(R.id.fee_total_decimal);
				feeDecimal.setTypeface(font);
				feeDecimal.setText(Utility.getAsCents(fee.getFeeAmount()));
				
				feeTotalLayout.addView(row);
			}
		}
	}
	
	private void generatePassengerRows(ArrayList<FareDetail> details)
	{
		if(details != null)
		{
			android.graphics.Typeface font = android.graphics.Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
			
			LayoutInflater inflater = LayoutInflater.from(getActivity().getApplicationContext());
			
			for(FareDetail detail : details)
			{
				View row = inflater.inflate(R.layout.confirm_itinerary_passenger_row, null);
				TextView passengerLabel = (TextView) row.findViewById(R.id.passenger_label_text);
				passengerLabel.setTypeface(font);
				passengerLabel.setText(formatPassengerText(detail));

				TextView passengerTotal = (TextView) row.findViewById(R.id.passenger_total);
				passengerTotal.setTypeface(font);
				passengerTotal.setText(Utility.getAsDollar(detail.getUntaxedFare()));
				
				TextView passengerDollar = (TextView) row.findViewById(R.id.passenger_dollar_icon);
				passengerDollar.setTypeface(font);
				
				TextView passengerDecimal = (TextView) row.findViewById(R.id.passenger_total_decimal);
				passengerDecimal.setTypeface(font);
				passengerDecimal.setText(Utility.getAsCents(detail.getUntaxedFare()));
				
				passengerTotalLayout.addView(row);
			}
		}		
	}
	
	private void modifyForCustomer()
	{
		signInLayout.setVisibility(View.GONE);
		divider7.setVisibility(View.GONE);
		checkoutButton.setText(getResources().getString(R.string.checkout));
	}
		
	private void moveToCheckout()
	{
		// Package up the parameters in the intent
		// which will be passed to the next panel.
		Intent intent = getActivity().getIntent();
		intent.putExtra("AppParameters", getParameters());
    	
    	// Inform the parent object of our selection so it can move forward.
    	onActionButtonPressedCallback.buttonPressed("ConfirmItinerary", "CheckoutPassenger");		
	}

	/**
	 *  Before we can continue, make sure that the parent supports our callback
	 */
	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
		onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
	}
    
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.main, menu);
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
        // Load the layout
        View view = inflater.inflate(R.layout.confirm_itinerary, container, false);
        ButterKnife.inject(this, view);
        
		// Make sure we have the correct action bar for the fragment
		setupActionBar();

		setFont();
		
		// We have a menu option to execute
		setHasOptionsMenu(true);

		// Now fill in all the blank labels
		dateFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		timeFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		amPmFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		
		Schedule schedule = getParameters().getDeparture();

		departTimelineText.setText(getResources().getString(R.string.depart) + " - " + dateFormat.format(schedule.getDepartureDate()));
		departDepartCityText.setText(schedule.getDisplayOrigin());
		departDepartTimeText.setText(timeFormat.format(schedule.getDepartureDate()));
		departDepartAmPmText.setText(amPmFormat.format(schedule.getDepartureDate()));
		departArriveCityText.setText(schedule.getDisplayDestination());
		departArriveTimeText.setText(timeFormat.format(schedule.getArrivalDate()));
		departArriveAmPmText.setText(amPmFormat.format(schedule.getArrivalDate()));
		
		// Handle city names that are too long
		if(schedule.getDisplayOrigin().length() >= 18)
		{
			departDepartCityText.setText(schedule.getDisplayOrigin().substring(0, 15) + "...");
		}

		if(schedule.getDisplayDestination().length() >= 18)
		{
			departArriveCityText.setText(schedule.getDisplayDestination().substring(0, 15) + "...");
		}
		
		// Check to see if this fare is refundable or not.
		if(schedule.getCurrentFare().isRefundable())
			nonRefundableText.setText(getResources().getString(R.string.refundable_msg));
		
		Schedule returnSchedule = null;
		if(getParameters().getReturnSchedule() != null)
		{
			returnSchedule = getParameters().getReturnSchedule();
			
			returnTimelineText.setText(getResources().getString(R.string.return_label) + " - " + dateFormat.format(returnSchedule.getDepartureDate()));
			returnDepartCityText.setText(returnSchedule.getDisplayOrigin());
			returnDepartTimeText.setText(timeFormat.format(returnSchedule.getDepartureDate()));
			returnDepartAmPmText.setText(amPmFormat.format(returnSchedule.getDepartureDate()));
			returnArriveCityText.setText(returnSchedule.getDisplayDestination());
			returnArriveTimeText.setText(timeFormat.format(returnSchedule.getArrivalDate()));
			returnArriveAmPmText.setText(amPmFormat.format(returnSchedule.getArrivalDate()));

			// Handle city names that are too long
			if(returnSchedule.getDisplayOrigin().length() >= 18)
			{
				returnDepartCityText.setText(returnSchedule.getDisplayOrigin().substring(0, 15) + "...");
			}

			if(returnSchedule.getDisplayDestination().length() >= 18)
			{
				returnArriveCityText.setText(returnSchedule.getDisplayDestination().substring(0, 15) + "...");
			}
		}
		else
		{
			returnTimelineText.setVisibility(View.GONE);
			returnLayout.setVisibility(View.GONE);
		}
		
		ticketLabelText.setText(getResources().getString(R.string.tickets) + " (" + Utility.lookupCode(getActivity(), getParameters().getReturnType()) + ")");
		
		retrieveFee(schedule.getCurrentFare().getCacheKey(), returnSchedule != null ? returnSchedule.getKey() : "");
		
		// If a signed-in customer is stored, hide the sign in option.
		Customer customer = (Customer) Utility.getSharedObjectValue(getActivity(), "user_data", Customer.class);
		if(customer != null)
			modifyForCustomer();
		
		getParameters().setCurrentTagName("ConfirmItinerary");
		setTracker("Confirm Itinerary");
		
        // Return the view
        return view;
    }

	@Override
	public void onPrepareOptionsMenu(Menu menu) 
	{
		super.onPrepareOptionsMenu(menu);
		
		continueMenuItem = menu.findItem(R.id.continue_next);
		continueMenuItem.setVisible(true);
		continueMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
		{
			public boolean onMenuItemClick(MenuItem item)
			{
				moveToCheckout();
				
				return false;
			}
		});			
	}
	
	private void retrieveFee(String keyOutbound, String keyReturn)
	{
		// Create a new RestAdapter for the service API
		OkHttpClient client = new OkHttpClient();
		
		RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("https://www.coachline.example")
						.setClient(new OkClient(client))
			            .build();
		
		GreyhoundServices service = restAdapter.create(GreyhoundServices.class);
	    
		// Show progress dialog while the service is waiting for asynchronous service to complete
		showLoadingProgressDialog(getResources().getString(R.string.retrieving_price_fee_msg));
		
		service.confirmPriceFees(getParameters().getSessionId(), "false", keyOutbound, keyReturn, new Callback<TicketFee>()
		{
			@Override
			public void success(TicketFee fees, Response response) 
			{
				// Remove the dialog
				dismissProgressDialog();

				// Copy the willCall and printTicket flags for the later panels
				getParameters().setWillCallAvailable(fees.isWillCallAvailable());
				getParameters().setPrintTicket(fees.isEmailTicketAvailable());
				
				// If willCall is available, then continue processing normally.  Otherwise pop
				// an alert to the user indicating that the purchase is not available.
				if(fees.isWillCallAvailable())
				{
					// Set the subtotal information
					subtotalTotalText.setText(Utility.getAsDollar(fees.getSubtotal()));
					subtotalTotalDecimal.setText(Utility.getAsCents(fees.getSubtotal()));
					
					generatePassengerRows(fees.getFareDetails());
					
					// Taxes
					ArrayList<Tax> taxes = fees.getTaxes();
					if(taxes != null)
					{
						for(Tax tax : taxes)
						{
							if("Federal".equals(tax.getTaxType()))
							{
								fedTaxTotalText.setText(Utility.getAsDollar(tax.getTaxAmount()));
								fedTaxTotalDecimal.setText(Utility.getAsCents(tax.getTaxAmount()));
							}
							else if("StateAndLocal".equals(tax.getTaxType()))
							{
								stateTaxTotalText.setText(Utility.getAsDollar(tax.getTaxAmount()));
								stateTaxTotalDecimal.setText(Utility.getAsCents(tax.getTaxAmount()));
							}
						}
					}
					
					// Generate the fee rows
					generateFeeRows(fees.getFees());
					
					// Total
					yourTotalText.setText(Utility.getAsDollar(fees.getTotal()));
					yourTotalDecimal.setText(Utility.getAsCents(fees.getTotal()));
				}
				else
				{
					// The purchase is not available, so show the message and then move the user
					// back to the ScheduleFragment so they can start again.
					final Dialog emailDialog = new Dialog(getActivity());
					
					emailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					emailDialog.setContentView(R.layout.greyhound_inform_dialog);
					TextView text = (TextView) emailDialog.findViewById(R.id.dialog_title);
					text.setText(getResources().getString(R.string.error));
					text = (TextView) emailDialog.findViewById(R.id.dialog_content);
					text.setText(getResources().getString(R.string.purchase_not_available));

					Button send = (Button) emailDialog.findViewById(R.id.dialog_ok);
					send.setOnClickListener(new View.OnClickListener() 
					{
						@Override
						public void onClick(View v) 
						{
							emailDialog.dismiss();

							// Return to the schedule screen so they can navigate
							onActionButtonPressedCallback.buttonPressed("ConfirmItinerary", "ScheduleFragment");
						}
					});
					
					emailDialog.show();
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) 
			{
				// Remove the dialog
				dismissProgressDialog();
				
				if(getActivity() == null)
					return;

				// A timed out session gets a dialog that re-authenticates; any other error
				// is taken to mean the fare no longer applies.
				if(retrofitError.getMessage() != null && retrofitError.getMessage().contains("Session has timed out"))
				{
					String title = getActivity().getResources().getString(R.string.error);
		            String msg = getActivity().getResources().getString(R.string.session_time_out_msg);
		            
		            Dialog simpleDialog = createOkDialog(title, msg, true);
		            simpleDialog.show();
				}
				else
				{
					BugSenseHandler.sendException(retrofitError);
		            
					// Inform the user
					Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.error), 
							getActivity().getResources().getString(R.string.fare_does_not_apply)).show();
				}
							
		        // Remove access to the Checkout into Add Passengers
				checkoutButton.setVisibility(View.INVISIBLE);
				if(continueMenuItem != null)
					continueMenuItem.setVisible(false);
			}
		});	
	}
	
	/**
	 * Method to set the font for all the UI elements on this panel
	 */
	private void setFont()
	{
		android.graphics.Typeface font = android.graphics.Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
		
		scheduleDetailsText.setTypeface(font,Typeface.BOLD);
		
		departTimelineText.setTypeface(font);
		departDepartCityText.setTypeface(font,Typeface.BOLD);
		departDepartTimeText.setTypeface(font,Typeface.BOLD);
		departDepartAmPmText.setTypeface(font,Typeface.BOLD);
		departArriveCityText.setTypeface(font,Typeface.BOLD);
		departArriveTimeText.setTypeface(font,Typeface.BOLD);
		departArriveAmPmText.setTypeface(font,Typeface.BOLD);

		returnTimelineText.setTypeface(font);
		returnDepartCityText.setTypeface(font,Typeface.BOLD);
		returnDepartTimeText.setTypeface(font,Typeface.BOLD);
		returnDepartAmPmText.setTypeface(font,Typeface.BOLD);
		returnArriveCityText.setTypeface(font,Typeface.BOLD);
		returnArriveTimeText.setTypeface(font,Typeface.BOLD);
		returnArriveAmPmText.setTypeface(font,Typeface.BOLD);
		
		ticketLabelText.setTypeface(font);
		subtotalLabelText.setTypeface(font,Typeface.BOLD);
		subtotalTotalText.setTypeface(font);
		subtotalDollarIcon.setTypeface(font);
		subtotalTotalDecimal.setTypeface(font);
		
		stateTaxLabelText.setTypeface(font);
		stateTaxTotalText.setTypeface(font);
		stateTaxDollarIcon.setTypeface(font);
		stateTaxTotalDecimal.setTypeface(font);
		
		fedTaxLabelText.setTypeface(font);
		fedTaxTotalText.setTypeface(font);
		fedTaxDollarIcon.setTypeface(font);
		fedTaxTotalDecimal.setTypeface(font);

		yourTotalLabelText.setTypeface(font,Typeface.BOLD);
		yourTotalText.setTypeface(font);
		yourDollarIcon.setTypeface(font);
		yourTotalDecimal.setTypeface(font);
		
		nonRefundableText.setTypeface(font,Typeface.ITALIC);
		
		signInFasterText.setTypeface(font,Typeface.BOLD);
		
		checkoutButton.setVisibility(View.VISIBLE);
		checkoutButton.setTypeface(font);
	}
	
	protected void authenticateUser()
	{
		// Create the needed objects
		OkHttpClient okHttpClient = new OkHttpClient();
		
		final RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint("https://www.coachline.example");
		final RestAdapter restAdapter = builder.setClient(new OkClient(okHttpClient)).build();

		GreyhoundServices service = restAdapter.create(GreyhoundServices.class);

		// Get user name and password
		String userId = Utility.getSharedValue(getActivity(), "username");
		String password = Utility.getSharedValue(getActivity(), "password");
		
		// Fall back to the customer's credentials when none are saved
		if((userId == null || userId.trim().length() == 0) && getParameters().getCustomer() != null)
			userId = getParameters().getCustomer().getEmail();
		
		if((password == null || password.trim().length() == 0) && getParameters().getCustomer() != null)
			password = getParameters().getCustomer().getPassword();
		
		service.authenticate(userId, password, new Callback<Customer>()
		{
			@Override
			public void success(Customer customer, Response response) 
			{
				// Check to see if we have a valid auth record
				List<Header> headers = response.getHeaders();
				
				// Get the session Id out of the auth cookie and put it in the parameters
				if(customer != null)
				{	
					for(Header header : headers)
					{
						// For it to be a cookie, we need to break down the data
						if("Set-Cookie".equals(header.getName()))
						{
							if(header.getValue().contains("ASP.NET_SessionId"))
							{
								// We have what we need, so now store it in our parameters
								getParameters().setSessionId(header.getValue());
								break;
							}
						}
					}
				}
				
				// Get the tracker from the base
	     		getTracker().send(new HitBuilders.AppViewBuilder().setCustomDimension(1,"loggedInUser").build());		
			}
			
			@Override
			public void failure(retrofit.RetrofitError retrofitError) 
			{
				if(getActivity() == null)
					return;

				String title = getActivity().getResources().getString(R.string.error);
	            String msg = getActivity().getResources().getString(R.string.could_not_establish_session);
	            
	            Dialog simpleDialog = createOkDialog(title, msg, false);
	            simpleDialog.show();
			}
		});
	}
	
	public Dialog createOkDialog( String title, String msg, final boolean authenticate )
	{
	    final Dialog dialog = new Dialog( getActivity(), R.style.ThemeDialogCustom);

	    dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
	    dialog.setContentView(R.layout.greyhound_inform_dialog);
	    
	    TextView text = (TextView) dialog.findViewById(R.id.dialog_title);
	    text.setText(title);
	    
	    text = (TextView) dialog.findViewById(R.id.dialog_content);
	    text.setText(msg);
	    
	    Button ok = (Button) dialog.findViewById(R.id.dialog_ok);
	    ok.setOnClickListener(new View.OnClickListener()
	    {
	        @Override
	        public void onClick( View view )
	        {
	            dialog.dismiss();
	            
	            // Go back to the schedule screen since we lost our session
	            if(authenticate)
	            	authenticateUser();
	            
	            onActionButtonPressedCallback.buttonPressed("ConfirmItinerary", "ScheduleFragment");
	        }
	    });
	    
	    return dialog;
	}
}
