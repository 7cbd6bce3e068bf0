/*
 * Builds the My Trips screen. onCreateView loads the saved orders, splits them into upcoming and
 * previous by comparing each departure with the current time, and adds one row per order to the
 * matching list. A row shows the outbound leg, plus a reversed return leg when the order has one.
 * Tapping a row or a location icon stores the selection, on MyTripsActivity or in the shared
 * parameters, and then reports a screen name through the OnActionButtonPressedListener captured in
 * onAttach. All four date formats are static, shared and fixed to America/Chicago.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Location;
import com.bravatro.mobile.consumer.model.Order;
import com.bravatro.mobile.consumer.model.ScheduleInfo;
import com.bravatro.mobile.consumer.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class UpComingTripFragment extends BaseFragment {

	/**
	 * filterTrips tests only for PREVIOUS, so any other value, including UPCOMING, selects the
	 * upcoming branch.
	 */
	private static final int UPCOMING = 1;
	private static final int PREVIOUS = 0;
	
	/**
	 * Parses service strings such as "02:30:00 PM" after the date part. The other three formats
	 * render a Date for display: for 14:30 timeFormat gives "2:30" and ampmFormat gives "PM",
	 * which convertAmPm then converts.
	 */
	protected static SimpleDateFormat serviceDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
	protected static SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy");
	protected static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm");
	protected static SimpleDateFormat ampmFormat = new SimpleDateFormat("aa");

	private OnActionButtonPressedListener onActionButtonPressedCallback; 
	@InjectView(R.id.trip_label) TextView tripLabel;
	@InjectView(R.id.find_trips) Button findTripsButton;
	@InjectView(R.id.upcoming_trip_header) TextView tripHeader;
	@InjectView(R.id.previous_trip_header) TextView tripHeader2;
	@InjectView(R.id.upcoming_trip_list) LinearLayout upcomingTripsList;
	@InjectView(R.id.previous_trip_list) LinearLayout previousTripsList;
	private Typeface robotoLight;
	private Typeface robotoMedium;
	/**
	 * Saved in onCreateView for buildTripView, so buildTripView works only after onCreateView has
	 * run.
	 */
	private LayoutInflater inflater;
	private List<Order> upcomingTrips;
	private List<Order> previousTrips;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
	}
	
	/**
	 * The location is stored in the shared parameters before the callback, so the screen opened by
	 * "LocationDetail" can read it.
	 */
	public void openLocationDetail(Location info) {
		getParameters().setLocation(info);
		onActionButtonPressedCallback.buttonPressed("UpComingTrip","LocationDetail");
	}

	/**
	 * Builds one leg view, with each location name wired to open its detail screen. For a return
	 * leg the caller swaps origin and destination, so the same layout reads in travel order.
	 */
	private View buildTripView(final Location origin, final Location destination, ScheduleInfo scheduleInfo) {
		// Inflated with no parent; the caller adds the view to the row layout.
		View v = inflater.inflate(R.layout.mytrip_details, null);
		TextView testView = (TextView) v.findViewById(R.id.origin_location);
		testView.setTypeface(robotoMedium);
		testView.setText(origin.getDisplayCityStateAbbr());
		ImageView info = (ImageView) v.findViewById(R.id.origin_info);
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openLocationDetail(origin);
			}
		});
		
		testView = (TextView) v.findViewById(R.id.destination_location);
		testView.setTypeface(robotoMedium);
		testView.setText(destination.getDisplayCityStateAbbr());
		info = (ImageView) v.findViewById(R.id.destination_info);
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openLocationDetail(destination);
			}
		});
		
		testView = (TextView) v.findViewById(R.id.depart_date);
		testView.setTypeface(robotoLight);
		testView = (TextView) v.findViewById(R.id.depart_time);
		testView.setTypeface(robotoMedium);
		testView = (TextView) v.findViewById(R.id.depart_time_ampm);
		testView.setTypeface(robotoMedium);
		
		
		// A ready Date is preferred. Otherwise the service string is parsed, and on a
		// ParseException the date and time fields keep the layout's default text.
		if (scheduleInfo.getDepartDate() != null) {
			((TextView) v.findViewById(R.id.depart_date)).setText(dateFormat.format(scheduleInfo.getDepartDate()));
			((TextView) v.findViewById(R.id.depart_time)).setText(timeFormat.format(scheduleInfo.getDepartDate()));
			((TextView) v.findViewById(R.id.depart_time_ampm)).setText(Utility.convertAmPm(ampmFormat.format(scheduleInfo.getDepartDate())));
		} else {
			try {
				Date departDate = serviceDateFormat.parse(scheduleInfo.getDepartDateTime());
				((TextView) v.findViewById(R.id.depart_date)).setText(dateFormat.format(departDate));
				((TextView) v.findViewById(R.id.depart_time)).setText(timeFormat.format(departDate)); 
				((TextView) v.findViewById(R.id.depart_time_ampm)).setText(Utility.convertAmPm(ampmFormat.format(departDate)));
			} catch (ParseException e) {	
			}
		}
		
		
		testView = (TextView) v.findViewById(R.id.arrive_time);
		testView.setTypeface(robotoMedium);
		testView = (TextView) v.findViewById(R.id.arrive_time_ampm);
		testView.setTypeface(robotoMedium);
		
		
		// Arrival has no date line, only time and AM/PM, with the same Date-first and
		// string-fallback order as departure.
		if (scheduleInfo.getArrivalDate() != null) {
			((TextView) v.findViewById(R.id.arrive_time)).setText(timeFormat.format(scheduleInfo.getArrivalDate()));
			((TextView) v.findViewById(R.id.arrive_time)).setText(timeFormat.format(scheduleInfo.getArrivalDate()));
			((TextView) v.findViewById(R.id.arrive_time_ampm)).setText(Utility.convertAmPm(ampmFormat.format(scheduleInfo.getArrivalDate())));
		} else {
			try {
				Date arriveDate =  serviceDateFormat.parse(scheduleInfo.getArrivalDateTime());
				((TextView) v.findViewById(R.id.arrive_time)).setText(timeFormat.format(arriveDate));
				((TextView) v.findViewById(R.id.arrive_time_ampm)).setText(Utility.convertAmPm(ampmFormat.format(arriveDate)));
			} catch (ParseException e) {
			}
		}
		return v;
	}
	
	static {
		// Parsing and formatting share one zone, so a service time of "02:30:00 PM" is shown as
		// 2:30 PM whatever zone the device uses.
		serviceDateFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		dateFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		timeFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
		ampmFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
	}
	
	@OnClick(R.id.find_trips) public void findTap() {
		onActionButtonPressedCallback.buttonPressed("UpComingTrip","SearchTrip");
	}
	
	/**
	 * Each order's departure comes from its Date, or from the parsed string when the Date is null.
	 * Orders with neither, or with an unparsable string, are left out of the result. PREVIOUS
	 * keeps departures strictly before now; the other branch keeps departures at or after now.
	 */
	private List<Order> filterTrips(List<Order> trips, int indicator) {
		List<Order> returnList = new ArrayList<Order>();
		// Each call takes its own current time, so the two calls in onCreateView compare against
		// slightly different instants.
		Date today = new Date(); 
		// A null or empty input yields an empty list, so callers can rely on size().
		if (trips != null && trips.size() > 0) {
			for (Order order : trips) {
			    Date departureDate = order.getDepartInfo().getDepartDate();
				if (departureDate == null && order.getDepartInfo().getDepartDateTime() != null) {
					try {
						departureDate = serviceDateFormat.parse(order.getDepartInfo().getDepartDateTime());
					} catch (ParseException e) {	
					}
				}
				if (departureDate != null) {
					if (indicator == PREVIOUS) {
						if (today.after(departureDate)) {
							returnList.add(order);
						}
					} else {
						if (today.equals(departureDate) || today.before(departureDate)) {
							returnList.add(order);
						}
					}
				}
			}
		}
		return returnList;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept for buildTripView, which inflates the leg views.
		this.inflater = inflater;
		View v = inflater.inflate(R.layout.upcoming_trip,container,	false);
		// Injection must precede the typeface calls below, because the view fields are null until
		// then.
		ButterKnife.inject(this, v);
		robotoLight = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf"); 
		robotoMedium = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Medium.ttf"); 
		tripLabel.setTypeface(robotoLight);
		findTripsButton.setTypeface(robotoMedium);
		tripHeader.setTypeface(robotoMedium);
		tripHeader2.setTypeface(robotoMedium);
		List<Order> myTrips = Utility.retrieveMyTrips(getActivity());
		// Both lists come from the same source list; only the indicator differs.
		upcomingTrips = filterTrips(myTrips, UPCOMING);
		previousTrips = filterTrips(myTrips, PREVIOUS);
		if (upcomingTrips.size() > 0) {
			for (final Order order : upcomingTrips) {
				// Inflated against container for its layout params but not attached; the row is
				// added to the list below.
				LinearLayout myTripLayout = (LinearLayout) inflater.inflate(R.layout.mytrip_layout, container, false);
				myTripLayout.addView(buildTripView(order.getOrigin(), order.getDestination(), order.getDepartInfo()));
				// A return leg is drawn with destination and origin swapped, showing the trip
				// back.
				if (order.getReturnInfo() != null) {
					myTripLayout.addView(buildTripView(order.getDestination(), order.getOrigin(), order.getReturnInfo()));
				}
				
				// The tap casts the host to MyTripsActivity and stores the order there before
				// reporting "TripDetail", so the detail screen can find the selected order.
				myTripLayout.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						((MyTripsActivity)getActivity()).setOrder(order);
						onActionButtonPressedCallback.buttonPressed("UpComingTrip","TripDetail");
					}
				});
				upcomingTripsList.addView(myTripLayout);
			}
		}
		// Previous trips get the same rows and the same "TripDetail" tap handling as upcoming
		// ones; only the target list differs.
		if (previousTrips.size() > 0) {
			for (final Order order : previousTrips) {
				LinearLayout myTripLayout = (LinearLayout) inflater.inflate(R.layout.mytrip_layout, container, false);
				myTripLayout.addView(buildTripView(order.getOrigin(), order.getDestination(), order.getDepartInfo()));
				if (order.getReturnInfo() != null) {
					myTripLayout.addView(buildTripView(order.getDestination(), order.getOrigin(), order.getReturnInfo()));
				}
				
				myTripLayout.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						((MyTripsActivity)getActivity()).setOrder(order);
						onActionButtonPressedCallback.buttonPressed("UpComingTrip","TripDetail");
					}
				});
				previousTripsList.addView(myTripLayout);
			}
		}
		 // Records this screen's tag in the shared parameters, matching the "UpComingTrip" source
		 // name used in every callback from this fragment.
		 getParameters().setCurrentTagName("UpComingTrip");
		 setTracker("My Trips");
		 return v;
	}

}
