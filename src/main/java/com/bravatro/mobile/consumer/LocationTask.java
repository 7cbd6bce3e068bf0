/*
 * Background task that runs the home screen's location chain for the splash activity. It takes the
 * last known device coordinates, reverse-geocodes them with Google to find a postal code, looks up
 * locations by that code, and posts a non-empty result as a sticky CurrentLocationEvent on the
 * shared bus. The constructor subscribes the splash activity to that bus first, so it can receive
 * the event. Unlike the fragment, nothing is stored in parameters.
 */
package com.bravatro.mobile.consumer;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;

import com.bugsense.trace.BugSenseHandler;
import com.bravatro.mobile.consumer.location.CurrentLocationEvent;
import com.bravatro.mobile.consumer.model.Position;
import com.bravatro.mobile.consumer.services.GoogleServices;
import com.bravatro.mobile.consumer.services.GreyhoundServices;
import com.bravatro.mobile.consumer.services.google.AddressComponent;
import com.bravatro.mobile.consumer.services.google.PositionResult;
import com.bravatro.mobile.consumer.services.google.Result;
import com.bravatro.mobile.consumer.utility.BusProvider;
import com.squareup.okhttp.OkHttpClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class LocationTask extends AsyncTask<Void, Void, Void> {
	private static final String POSTAL_CODE = "postal_code";

	private EventBus bus;
	private SplashActivity parentActivity;

	/**
	 * The isRegistered check keeps the activity from being registered a second time when more than
	 * one task is created.
	 */
	public LocationTask(SplashActivity parentActivity) {
		this.parentActivity = parentActivity;
		bus = BusProvider.getInstance();
		if (!bus.isRegistered(this.parentActivity)) {
			bus.register(this.parentActivity);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		Position position = getLocation();
		// Without a last known fix the task ends without any network call.
		if (position != null) {
			OkHttpClient okHttpClient = new OkHttpClient();
			RestAdapter restAdapter = new RestAdapter.Builder()
				.setEndpoint("https://maps.googleapis.com")
				.setClient(new OkClient(okHttpClient))
				.build();

			GoogleServices googleServices = restAdapter.create(GoogleServices.class);
			googleServices.getPosition(position.getFormattedPosition(), new Callback<PositionResult>() {
				@Override
				public void success(PositionResult jsonResponse, Response response) {
					if (jsonResponse.getAddressComponents() != null &&
							jsonResponse.getAddressComponents().size() > 0) {
						// Same matching rule as the fragment: only components whose sole type is
						// postal_code start a lookup, one lookup per match.
						for (Result result : jsonResponse.getAddressComponents()) {
							for(AddressComponent addressComponent : result.getAddressComponents()) {
								if (addressComponent.getTypes().size() == 1 &&
										addressComponent.getTypes().get(0).equals(POSTAL_CODE)) {
									postCurrentLocation(addressComponent.getShortName());
								}
							}
						}
					}
				}

				@Override
				public void failure(RetrofitError retrofitError) {
					BugSenseHandler.sendException(retrofitError);
				}
			});
		}
		return null;
	}

	/**
	 * Same first-fix search as the fragment, but it reaches LocationManager through the parent
	 * activity.
	 */
	private Position getLocation() {
		LocationManager locationManager = (LocationManager)parentActivity.getSystemService(Context.LOCATION_SERVICE);
		List<String> matchingProviders = locationManager.getAllProviders();
		Position result = null;
		for (String provider: matchingProviders) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null) {
				result = new Position(location.getLatitude(), location.getLongitude());
				break;
			}
		}
		return result;
	}

	private void postCurrentLocation(String zipCode) {
		OkHttpClient okHttpClient = new OkHttpClient();
		RestAdapter restAdapter = new RestAdapter.Builder()
			.setEndpoint("https://www.bravatro.com")
			.setClient(new OkClient(okHttpClient))
			.build();

		GreyhoundServices greyhoundServices = restAdapter.create(GreyhoundServices.class);
		greyhoundServices.retrieveLocationByZipCode(zipCode, new Callback<ArrayList<com.bravatro.mobile.consumer.model.Location>>() {
			@Override
			public void success(ArrayList<com.bravatro.mobile.consumer.model.Location> locations, Response response) {
				try {
					// An empty list makes Validate.notEmpty throw IllegalArgumentException, which
					// is swallowed, so nothing is posted.
					Validate.notEmpty(locations);
					CurrentLocationEvent currentLocationEvent = new CurrentLocationEvent(locations);
					bus.postSticky(currentLocationEvent);
				} catch (IllegalArgumentException e) {
					// do nothing
				}
			}

			@Override
			public void failure(RetrofitError error) {
				// Lookup failures are only reported; subscribers receive nothing.
				BugSenseHandler.sendException(error);
			}
		});
	}
}
