/*
 * Lets the user look up a booking by confirmation number and last name. After the view is bound,
 * the find button calls findTrip, which runs an asynchronous search request. On success the order
 * is handed to the hosting MyTripsActivity, merged into the saved "MyTrips" list and confirmed in
 * a dialog; on failure an error dialog is shown instead.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Order;
import com.bravatro.mobile.consumer.services.GreyhoundServices;
import com.bravatro.mobile.consumer.utility.Utility;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class SearchTripFragment extends BaseFragment {

	
	@InjectView(R.id.trip_label) TextView tripLabel;
	@InjectView(R.id.comfirmation_number) EditText comfirmationnumber;
	@InjectView(R.id.last_name) EditText lastName;
	@InjectView(R.id.find) Button findButton;
	
	@OnClick(R.id.find)
	public void findTap() {
		findTrip();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.search_trip, container, false);
		ButterKnife.inject(this, view);	
		
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
		Typeface tf1 = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Medium.ttf");
		tripLabel.setTypeface(tf);
		comfirmationnumber.setTypeface(tf);
		lastName.setTypeface(tf);
		findButton.setTypeface(tf1);
		
		// Prefills the last name from the customer in the fragment's parameters when one is
		// present, so a known user only needs to type the confirmation number.
		if (getParameters() != null && getParameters().getCustomer() != null) {
			lastName.setText(getParameters().getCustomer().getLastName());
		}

		setTracker("My Trips - Search");
		return view;
	}
	
	public void findTrip() {
		// The progress dialog is dismissed in both callbacks, so every request path closes it.
		showLoadingProgressDialog("");
		OkHttpClient okHttpClient = new OkHttpClient();

		RestAdapter restAdapter = new RestAdapter.Builder()
				.setEndpoint("https://www.coachline.example").setClient(new OkClient(okHttpClient))
				.build();
		
		GreyhoundServices service = restAdapter.create((GreyhoundServices.class));
		// Retrofit runs the call off the main thread and delivers success or failure through this
		// callback; the field values are read once, at tap time.
		service.searchTrip(lastName.getText().toString(),comfirmationnumber.getText().toString(),
				new Callback<Order>() {

					@Override
					public void success(Order order, Response response) {
						// Casting the host means this fragment only works inside MyTripsActivity.
						dismissProgressDialog();
						((MyTripsActivity) getActivity()).setOrder(order);

						List<Order> myTrips = Utility
								.retrieveMyTrips(getActivity());

						if (myTrips == null || myTrips.size() == 0) {
							myTrips = new ArrayList<Order>();
						}

						// Trips are de-duplicated by confirmation number: with saved trips A1 and
						// B2, fetching B2 writes back the same two trips, while fetching C3
						// appends it, giving three.
						boolean alreadyExists = false;
						for (Order temp : myTrips) {
							if (temp.getConfirmationNumber().equals(
									order.getConfirmationNumber())) {
								alreadyExists = true;
								break;
							}
						}
						if (!alreadyExists) {
							myTrips.add(order);
						}

						// The whole list is rewritten under "MyTrips" even when nothing was added.
						Utility.writeSharedValue(getActivity(), "MyTrips",
								myTrips);

						getTracker().send(
								new HitBuilders.EventBuilder()
										.setCategory("MyTrips")
										.setAction("Click")
										.setLabel("RetrieveTrip").build());

						// The boolean selects the dialog variant: true here after a successful
						// fetch, false in failure.
						TripsDialog dialog = new TripsDialog(getActivity(),
								true);
						dialog.show();

					}

					@Override
					public void failure(RetrofitError retrofitError) {
						dismissProgressDialog();
						TripsDialog dialog = new TripsDialog(getActivity(),
								false);
						dialog.show();
					}
				});
	}
}
