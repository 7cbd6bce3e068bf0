/*
 * Lists the return schedules for a trip, lets the user pick one and reports actions to the hosting
 * activity through string-tagged callbacks. onCreateView binds the views and adds a header and a
 * footer. It then fills the adapter from a cached return list or starts a schedule request. The
 * header shows the return date and the trip's endpoints in swapped order. The footer's confirm
 * button and the continue menu item both run validate before sending "ConfirmItinerary". Shared
 * trip state lives in the parameters object from getParameters, which click handlers update before
 * signalling the activity.
 */
package com.bravatro.mobile.consumer.mycart;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.FragmentParameters;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.utility.Utility;

import java.util.ArrayList;
import java.util.Date;

/**
 * The Select Return Fragment, all returns are shown, user selects a return from the list
 *
 */
public class SelectReturnFragment extends BaseDepartureReturnFragment implements FragmentParameters {

	/**
	 * Inflated in addHeaderView and read again later in onCreateView to find the date and location
	 * widgets, so addHeaderView must run first.
	 */
	private View headerView;
	private View footerView;

	@InjectView(R.id.schedule_title) TextView scheduleTitleLabel;
	@InjectView(R.id.sort_icon) TextView sortIcon;
	@InjectView(R.id.filter_icon) TextView filterIcon;
	@InjectView(R.id.schedule_list) ListView scheduleList;
	@InjectView(R.id.filter_label) TextView filterLabel;
	@InjectView(R.id.sort_label) TextView sortLabel;

	/**
	 * Set by setFont, which onCreateView calls before the header and footer are built so their
	 * text gets this typeface.
	 */
	private Typeface robotoFont;

	private void addHeaderView(){
		headerView = (LayoutInflater.from(getActivity().getApplicationContext())).inflate(R.layout.search_result_header,null);
		TextView scheduleTitle2Label = (TextView)headerView.findViewById(R.id.schedule_title2);
		scheduleTitle2Label.setTypeface(robotoFont);

		scheduleTitle2Label.setText(getResources().getString(R.string.return_msg));


		// Passing false makes the header unselectable. Header and footer are added before the
		// adapter is set, which older platform versions require.
		scheduleList.addHeaderView(headerView,null,false);
		scheduleList.setHeaderDividersEnabled(false);

	}

	private void addFooterView(){
		footerView = (LayoutInflater.from(getActivity().getApplicationContext())).inflate(R.layout.search_result_footer,null);
		scheduleList.addFooterView(footerView);

		Button confirmItineraryButton = (Button)footerView.findViewById(R.id.book_return);
		confirmItineraryButton.setTypeface(robotoFont);
		confirmItineraryButton.setText(getActivity().getResources().getString(R.string.confirm_itinerary));

		confirmItineraryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moveToNextScreen();
			}
		});
	}

	/**
	 * getChildCount covers only the rows currently laid out, header and footer included. Rows
	 * without a select_schedule button give null and are skipped.
	 */
	@Override
	public void clearRowsOfSelection(){


		//Clear row buttons of selection
		int nbrRows = scheduleList.getChildCount();
		for(int idx = 0; idx < nbrRows; ++idx){

			View scheduleRow = scheduleList.getChildAt(idx);

			if(scheduleRow != null){

				Button selectScheduleButton = (Button) scheduleRow.findViewById(R.id.select_schedule);
				if(selectScheduleButton != null){
					selectScheduleButton.setText(getResources().getString(R.string.return_button));
				}
			}

		}
	}

	/**
	 * Only signals the activity when validate passes; otherwise validate has already shown the
	 * alert.
	 */
	private void moveToNextScreen(){
		if(validate()){
			onActionButtonPressedCallback.buttonPressed("SelectReturn","ConfirmItinerary");
		}
	}



	/**
	 * Called when a fragment is first attached to its activity. onCreate(Bundle) will be called after this.
	 */
	@Override
	public void onAttach (Activity activity){
		super.onAttach(activity);

		// Throws ClassCastException if the hosting activity does not implement
		// OnActionButtonPressedListener.
		onActionButtonPressedCallback = (OnActionButtonPressedListener)activity;
	}
	/**
	 * Inflate the main menu
	 */
	@Override
	public void onCreateOptionsMenu (Menu menu, MenuInflater inflater){
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.main, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.select_departure_return, container, false);

		ButterKnife.inject(this,view);
		setHasOptionsMenu(true);
		setupActionBar();
		setFont();
		//show action bar when this fragment gets shown
		getActivity().getActionBar().show();

		addHeaderView();
		addFooterView();

		setSearchResultsListAdapter(new ScheduleAdapter(this, getActivity(), getParameters(), false));

		// A non-empty cached return list is shown directly; otherwise the list is requested, with
		// the authenticated request used when both customer and discount type are set.
		if( (getParameters().getReturnList() != null) && (getParameters().getReturnList().size() != 0)){

			// When departure and return fall on the same day, the list and the outbound arrival
			// time go through filterAfterDeparture first.
			if(occursSameDay(getParameters().getDepartureDate(),getParameters().getReturnDate())){
				getSearchResultsListAdapter().setScheduleList(filterAfterDeparture(getParameters().getDeparture().getArrivalDate(), getParameters().getReturnList()));
			}
			else{
				getSearchResultsListAdapter().setScheduleList(getParameters().getReturnList());
			}
			getSearchResultsListAdapter().notifyDataSetChanged();
		}
		else if((getParameters().getCustomer() != null) && (getParameters().getDiscountType() != null)){
			retrieveAuthenticatedSchedule("SelectReturn");
		}
		else{
			retrieveSchedule("SelectReturn");
		}

		// The adapter is attached even when results are still being requested; the request path
		// fills it later.
		scheduleList.setAdapter(getSearchResultsListAdapter());

		scheduleTitleLabel.setText(getResources().getString(R.string.select_return));

		LinearLayout returnDateLayout = (LinearLayout)headerView.findViewById(R.id.selected_date);
		TextView returnDateText = (TextView) headerView.findViewById(R.id.selected_date_text);
		TextView originLocationText = (TextView) headerView.findViewById(R.id.origin_location);
		TextView destinationLocationText = (TextView) headerView.findViewById(R.id.destination_location);
		ImageView originInfoImage = (ImageView) headerView.findViewById(R.id.origin_info);
		ImageView destinationInfoImage = (ImageView) headerView.findViewById(R.id.destination_info);



		returnDateText.setText(dateFormat.format(new Date(getParameters().getReturnDate())));
		// The return trip runs from destination back to origin, so the origin text shows the
		// destination location and vice versa.
		originLocationText.setText(getParameters().getDestinationLocation().getDisplayCityStateAbbr());
		destinationLocationText.setText(getParameters().getOriginLocation().getDisplayCityStateAbbr());
		// Names of 15 or more characters are cut to their first 12 plus "...". A 20-character name
		// shows as 15 characters, while a 14-character name is left whole.
		if(getParameters().getOriginLocation().getDisplayCityStateAbbr().length() >= 15){
			destinationLocationText.setText(getParameters().getOriginLocation().getDisplayCityStateAbbr().substring(0,12)+"...");
		}
		if(getParameters().getDestinationLocation().getDisplayCityStateAbbr().length() >= 15){
			originLocationText.setText(getParameters().getDestinationLocation().getDisplayCityStateAbbr().substring(0,12)+"...");
		}
		returnDateLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				getParameters().setCurrentTagName("SelectReturn");
				getParameters().setDateTap("Return");
				// Clearing the cached list makes the next onCreateView request schedules for the
				// newly picked date rather than reuse the old results.
				getParameters().setReturnList(null);

				onActionButtonPressedCallback.buttonPressed("SelectReturn","Date Picker");
			}

		});

		originInfoImage.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				getParameters().setCurrentTagName("SelectReturn");

				// This icon sits beside the text that shows the destination, so the destination is
				// what gets passed on.
				getParameters().setLocation(getParameters().getDestinationLocation());
				onActionButtonPressedCallback.buttonPressed("SelectReturn", "LocationDetail");

			}
		});

		destinationInfoImage.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				getParameters().setCurrentTagName("SelectReturn");

				getParameters().setLocation(getParameters().getOriginLocation());
				onActionButtonPressedCallback.buttonPressed("SelectReturn", "LocationDetail");

			}
		});

		// Filter label and icon both use the dark grey color.
		filterLabel.setTextColor(getResources().getColor(R.color.GreyhoundDkGrey));
		filterIcon.setTextColor(getResources().getColor(R.color.GreyhoundDkGrey));

		filterLabel.setText(changeFilterText(getParameters().getCurrentFilter()));
		setTracker("Select Return");
		return view;
		}

		/**
		 * Show the continue item of the options menu and handle its clicks
		 */
		@Override
		public void onPrepareOptionsMenu(Menu menu){
			super.onPrepareOptionsMenu(menu);

			// Obtain a reference to the item within the menu
			MenuItem continueMenuItem = menu.findItem(R.id.continue_next);
			// Relies on the continue_next item that onCreateOptionsMenu inflates from R.menu.main.
			continueMenuItem.setVisible(true);

			// Handle click events on the continue item:
			continueMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					if(validate()){
						onActionButtonPressedCallback.buttonPressed("SelectReturn","ConfirmItinerary");
					}

					// Returning false leaves the click unconsumed, so normal menu item handling
					// still runs.
					return false;
				}



			});
		}

		/**
		 * This sets the font for the sort and filter icons and the title
		 */
		private void setFont(){

			// Icon font whose glyphs render the sort and filter icons; the Roboto Light face is
			// kept in a field for the header and footer.
			Typeface font = Typeface.createFromAsset(getActivity().getAssets(),"foundation-icons.ttf");
			robotoFont = Typeface.createFromAsset(getActivity().getAssets(),"Roboto/Roboto-Light.ttf");
			sortIcon.setTypeface(font);
			filterIcon.setTypeface(font);
			scheduleTitleLabel.setTypeface(robotoFont);

		}



		@OnClick(R.id.sort_button_layout)
		public void sortTap(){

			// Gives the base class the current return list and sort label before it builds the
			// sort dialog.
			setScheduleList(getParameters().getReturnList());
			setSortLabel(sortLabel);
			Dialog dialog = null;

			dialog = createSortDialog();

			dialog.show();
		}



		private boolean validate(){

			boolean validationPassed = true;

			ArrayList<String> errors = new ArrayList<String>();

			// Two checks: a return schedule must be chosen, and it must depart strictly after the
			// outbound arrival. With an arrival at 14:00, a return leaving at 14:00 fails, and one
			// leaving at 14:05 passes.
			if(getParameters().getReturnSchedule() == null){
				errors.add(getActivity().getResources().getString(R.string.return_empty_msg)+"\n");
			}
			else if( (getParameters().getDeparture().getArrivalDate().equals(getParameters().getReturnSchedule().getDepartureDate()))
					|| (getParameters().getDeparture().getArrivalDate().after(getParameters().getReturnSchedule().getDepartureDate()))){
				errors.add(getActivity().getResources().getString(R.string.return_date_invalid)+"\n");
			}

			// All collected errors are merged into one alert, and false stops the caller from
			// moving on.
			if(errors.size() > 0){

				Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.missing_information),
						Utility.generateErrorMessage(errors)).show();

				validationPassed = false;
			}

			return validationPassed;
		}
}
