package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data object for the fare of one passenger type.
 */
public class FareDetail implements Serializable {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -8141658602356079652L;
	
	/** The number of passengers. */
	@SerializedName("numberOfPassengers")
	private int numberOfPassengers;
	
	/** The type of passenger. */
	@SerializedName("typeOfPassenger")
	private String typeOfPassenger;
	
	/** The untaxed fare. */
	@SerializedName("untaxedFare")
	private double untaxedFare;

	/**
	 * Gets number of passengers.
	 * 
	 * @return the number of passengers
	 */
	public int getNumberOfPassengers() {
		// Zero when the "numberOfPassengers" key is missing, so a zero does not prove the server
		// sent a count.
		return numberOfPassengers;
	}

	/**
	 * Sets number of passengers.
	 * 
	 * @param numberOfPassengers
	 *            the number of passengers to set
	 */
	public void setNumberOfPassengers(int numberOfPassengers) {
		this.numberOfPassengers = numberOfPassengers;
	}

	/**
	 * Gets type of passenger.
	 * 
	 * @return the type of passenger
	 */
	public String getTypeOfPassenger() {
		return typeOfPassenger;
	}

	/**
	 * Sets type of passenger.
	 * 
	 * @param typeOfPassenger
	 *            the type of passenger to set
	 */
	public void setTypeOfPassenger(String typeOfPassenger) {
		this.typeOfPassenger = typeOfPassenger;
	}

	/**
	 * Gets untaxed fare.
	 * 
	 * @return the untaxed fare
	 */
	public double getUntaxedFare() {
		// 0.0 when the key is missing. Held as a double, so sums pick up binary rounding: 0.1 +
		// 0.2 gives 0.30000000000000004.
		return untaxedFare;
	}

	/**
	 * Sets untaxed fare.
	 * 
	 * @param untaxedFare
	 *            the untaxed fare to set
	 */
	public void setUntaxedFare(double untaxedFare) {
		this.untaxedFare = untaxedFare;
	}

}
