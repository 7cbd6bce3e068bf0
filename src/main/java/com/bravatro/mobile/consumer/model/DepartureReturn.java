package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data object holding departure and return schedules.
 */
public class DepartureReturn implements Serializable {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -3359487717591481400L;
	
	/** The departure. */
	@SerializedName("departures")
	private ArrayList<Schedule> departures;
	
	/** The return. */
	@SerializedName("returns")
	private ArrayList<Schedule> returns;

	/**
	 * Gets departures.
	 * 
	 * @return the departures
	 */
	public ArrayList<Schedule> getDepartures() {
		// Filled by Gson from the "departures" key, and null when the key is missing. The stored
		// list is returned, not a copy.
		return departures;
	}

	/**
	 * Sets departures.
	 * 
	 * @param departures
	 *            the departures to set
	 */
	public void setDepartures(ArrayList<Schedule> departures) {
		this.departures = departures;
	}

	/**
	 * Gets returns.
	 * 
	 * @return the returns
	 */
	public ArrayList<Schedule> getReturns() {
		// Same rule as departures, for the "returns" key.
		return returns;
	}

	/**
	 * Sets returns.
	 * 
	 * @param returns
	 *            the returns to set
	 */
	public void setReturns(ArrayList<Schedule> returns) {
		this.returns = returns;
	}

}
