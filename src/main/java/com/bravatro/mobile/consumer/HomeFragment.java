/*
 * Home screen fragment that picks its layout by whether a saved customer exists. Signed-in
 * customers get the authenticated layout showing name and points; others get the plain layout with
 * a sign-in button. Every tap is forwarded to the host activity as a screen-name pair through the
 * listener captured in onAttach. retrieveLocation chains two network calls: the last known device
 * coordinates are reverse-geocoded to a postal code, which is then used to look up locations. A
 * non-empty result is posted as a sticky event and also stored in the fragment parameters.
 */
package com.bravatro.mobile.consumer;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bugsense.trace.BugSenseHandler;
import com.bravatro.mobile.consumer.location.CurrentLocationEvent;
import com.bravatro.mobile.consumer.model.Customer;
import com.bravatro.mobile.consumer.model.Position;
import com.bravatro.mobile.consumer.services.GoogleServices;
import com.bravatro.mobile.consumer.services.GreyhoundServices;
import com.bravatro.mobile.consumer.services.google.AddressComponent;
import com.bravatro.mobile.consumer.services.google.PositionResult;
import com.bravatro.mobile.consumer.services.google.Result;
import com.bravatro.mobile.consumer.utility.BusProvider;
import com.bravatro.mobile.consumer.utility.Utility;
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

public class HomeFragment extends BaseFragment implements FragmentParameters {
	/**
	 * Address component type that marks a postal code in the geocoding reply.
	 */
	private static final String POSTAL_CODE = "postal_code";

	/**
	 * The bus comes from BusProvider, so events posted here reach subscribers registered
	 * elsewhere; sticky posts stay available to ones that register later.
	 */
	private EventBus bus = BusProvider.getInstance();

	@InjectView(R.id.row_1) RelativeLayout row1;
	@InjectView(R.id.station_locator) Button stationLocator;
	@InjectView(R.id.my_trips) Button myTrips;
	@InjectView(R.id.travel_information) Button travelInformation;
	@InjectView(R.id.road_rewards) Button roadRewards;

	/**
	 * Assigned in onAttach, so the tap handlers rely on the fragment having been attached first.
	 */
	private OnActionButtonPressedListener onActionButtonPressedCallback;

	/**
	 * Each tap handler passes "HomePage" as the current screen plus a destination name, and the
	 * host decides the navigation.
	 */
	@OnClick(R.id.book_trip) public void bookTripTap() {
		onActionButtonPressedCallback.buttonPressed("HomePage", "SchedulePage");
	}

	/**
	 * Walks every provider in the order LocationManager lists them and returns the first
	 * last-known fix, or null when no provider has one.
	 */
	private Position getLocation() {
		LocationManager locationManager = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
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

	@OnClick(R.id.my_trips) public void myTripsTap() {
		onActionButtonPressedCallback.buttonPressed("HomePage", "MyTrips");
	}

	@OnClick(R.id.road_rewards) public void roadRewardsTap() {
		onActionButtonPressedCallback.buttonPressed("HomePage", "MyRewards");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException when the host activity does not implement the
		// listener, so every host must implement it.
		onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A customer saved under "user_data" selects the authenticated layout and is also copied
		// into the fragment parameters.
		Customer user = (Customer) Utility.getSharedObjectValue(getActivity(), "user_data", Customer.class);
		View result;
		if (user != null) {
			getParameters().setCustomer(user);
			result = inflater.inflate(R.layout.home_authenticated, container, false);
			// Injection runs after inflation so the annotated fields point at this layout's views.
			ButterKnife.inject(this, result);
			swapSignedInTile(user, result);
		} else {
			result = inflater.inflate(R.layout.home, container, false);
			ButterKnife.inject(this, result);
			// sign_in has no annotation binding, so it is wired here by hand; setOnClickListener
			// replaces the book-trip listener set during injection, so one tap still calls
			// bookTripTap once.
			Button bookTrip = (Button)result.findViewById(R.id.book_trip);
			Button signIn = (Button)result.findViewById(R.id.sign_in);
			bookTrip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bookTripTap();
				}
			});
			signIn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					signinTap();
				}
			});
		}
		ActionBar actionBar = getActivity().getActionBar();
		actionBar.show();
		setTracker("Home");
		return result;
	}

	/**
	 * Builds a new client on every call and looks up locations for the given postal code.
	 */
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
					// Validate.notEmpty throws IllegalArgumentException on an empty list, which
					// the catch swallows, so no event is posted and no parameters change.
					Validate.notEmpty(locations);
					CurrentLocationEvent currentLocationEvent = new CurrentLocationEvent(locations);
					bus.postSticky(currentLocationEvent);
					// The null check skips storing the event when no parameters object is set; the
					// sticky post above has already happened.
					if (getParameters() != null) {
						getParameters().setCurrentLocation(currentLocationEvent);
					}
				} catch (IllegalArgumentException e) {
					// do nothing
				}
			}

			@Override
			public void failure(RetrofitError error) {
				// Failures are only reported to BugSense; no event is posted.
				BugSenseHandler.sendException(error);
			}
		});
	}

	@OnClick(R.id.station_locator) public void stationLocatorTap() {
		onActionButtonPressedCallback.buttonPressed("HomePage", "StationLocator");
	}

	/**
	 * Does nothing when getLocation finds no fix.
	 */
	public void retrieveLocation() {
		Position position = getLocation();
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
					// Scans every result and component. A component matches only when postal_code
					// is its sole type: types ["postal_code"] match, while ["postal_code",
					// "postal_code_prefix"] do not. Each match starts its own lookup, so two
					// matching components produce two sticky posts.
					if (jsonResponse.getAddressComponents() != null &&
							jsonResponse.getAddressComponents().size() > 0) {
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
	}

	public void signinTap() {
			onActionButtonPressedCallback.buttonPressed("HomePage", "Sign In");
	}

	/**
	 * Fills the signed-in tile: applies the Roboto Light font to its four text views, shows the
	 * name and points, and wires the book-trip button.
	 */
	private void swapSignedInTile(final Customer user, View customInnerView) {
		Typeface robotoFont;
		TextView signinLabel = (TextView)customInnerView.findViewById(R.id.sign_in_label);
		TextView nameText = (TextView)customInnerView.findViewById(R.id.name_text);
		TextView totalPointsLabel = (TextView)customInnerView.findViewById(R.id.total_points_label);
		TextView totalPointsText = (TextView)customInnerView.findViewById(R.id.total_points_text);


		Button bookTrip = (Button)customInnerView.findViewById(R.id.book_trip);
		bookTrip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bookTripTap();
			}
		});

		// The typeface is loaded from assets again on every call.
		robotoFont = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
		signinLabel.setTypeface(robotoFont);
		nameText.setTypeface(robotoFont);
		totalPointsLabel.setTypeface(robotoFont);
		totalPointsText.setTypeface(robotoFont);

		// A display name over 15 characters is replaced by first and last name on two lines; a
		// 16-character name splits, while a 15-character one is shown as is. A null display name
		// falls to the else branch.
		if (user.getDisplayName() != null && user.getDisplayName().length() > 15) {
			nameText.setText(user.getFirstName() + "\n" + user.getLastName());
		} else {
			nameText.setText(user.getDisplayName());
		}

		// Points are shown as a plain decimal integer string.
		totalPointsText.setText(Integer.toString(user.getPointsEarned()));
	}

	@OnClick(R.id.travel_information) public void travelInfirmationTap() {
		onActionButtonPressedCallback.buttonPressed("HomePage", "TravelInformation");
	}
}
