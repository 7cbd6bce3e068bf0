/*
 * Wraps a list of current locations in a serializable event; the constructor stores the caller's
 * list itself, so the getter returns that same instance.
 */
package com.bravatro.mobile.consumer.location;

import com.bravatro.mobile.consumer.model.Location;

import java.io.Serializable;
import java.util.ArrayList;

public class CurrentLocationEvent implements Serializable {
	/**
	 * A fixed ID keeps already serialized events readable while the class's fields stay unchanged.
	 */
	private static final long serialVersionUID = -7801303000518843794L;
	
	private ArrayList<Location> currentLocations;

	public CurrentLocationEvent(ArrayList<Location> currentLocations) {
		super();
		this.currentLocations = currentLocations;
	}

	public ArrayList<Location> getCurrentLocations() {
		return currentLocations;
	}

}
