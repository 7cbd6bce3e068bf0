package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;
import com.bravatro.mobile.consumer.utility.Utility;

import java.io.Serializable;
import java.util.Date;

/**
 * One stop of a schedule. Arrival and departure are kept as response strings and converted to Date
 * on every getter call.
 */
public class Segment implements Serializable{
	private static final long serialVersionUID = -5076980304976888962L;
	@SerializedName("arrival")
	private String arrival;
	@SerializedName("carrier")
	private String carrier;
	@SerializedName("departure")
	private String departure;
	@SerializedName("isTransfer")
	private boolean isTransfer;
	@SerializedName("layoverTime")
	private String layoverTime;
	@SerializedName("locationName")
	private String locationName;
	@SerializedName("reststop")
	private boolean reststop;
	@SerializedName("scheduleNumber")
	private String scheduleNumber;
	
	/**
	 * @return the arrival
	 */
	public Date getArrival() {
		return Utility.convertDate(arrival);
	}
	/**
	 * @param arrival the arrival to set
	 */
	public void setArrival(String arrival) {
		this.arrival = arrival;
	}
	/**
	 * @return the carrier
	 */
	public String getCarrier() {
		return carrier;
	}
	/**
	 * @param carrier the carrier to set
	 */
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	/**
	 * @return the departure
	 */
	public Date getDeparture() {
		return Utility.convertDate(departure);
	}
	/**
	 * @param departure the departure to set
	 */
	public void setDeparture(String departure) {
		this.departure = departure;
	}
	/**
	 * @return the isTransfer
	 */
	public boolean isTransfer() {
		return isTransfer;
	}
	/**
	 * @param isTransfer the isTransfer to set
	 */
	public void setTransfer(boolean isTransfer) {
		this.isTransfer = isTransfer;
	}
	/**
	 * @return the layoverTime
	 */
	public String getLayoverTime() {
		return layoverTime;
	}
	/**
	 * @param layoverTime the layoverTime to set
	 */
	public void setLayoverTime(String layoverTime) {
		this.layoverTime = layoverTime;
	}
	/**
	 * @return the locationName
	 */
	public String getLocationName() {
		return locationName;
	}
	/**
	 * @param locationName the locationName to set
	 */
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}
	/**
	 * @return the reststop
	 */
	public boolean isReststop() {
		return reststop;
	}
	/**
	 * @param reststop the reststop to set
	 */
	public void setReststop(boolean reststop) {
		this.reststop = reststop;
	}
	/**
	 * @return the scheduleNumber
	 */
	public String getScheduleNumber() {
		return scheduleNumber;
	}
	/**
	 * @param scheduleNumber the scheduleNumber to set
	 */
	public void setScheduleNumber(String scheduleNumber) {
		this.scheduleNumber = scheduleNumber;
	}
	
	/**
	 * Works on the argument, not on this segment's fields. Returns the second space-separated
	 * token: "10:30 PM" gives "PM". Null input, or a value without a space, gives null.
	 */
	public String getAmPmTime( String timeValue ) {
		String amPm = null;
		if( timeValue != null ) {
			String[] timeValues = timeValue.split(" ");
			if( timeValues.length > 1 ) {
				amPm = timeValues[1];
			}
		}
		return amPm;
	}
	
	/**
	 * Returns the first space-separated token: "10:30 PM" gives "10:30". The length check matters
	 * because a string of only spaces splits to an empty array and gives null.
	 */
	public String getBaseTime( String timeValue ) {
		String baseTime = null;
		if( timeValue != null ) {
			String[] timeValues = timeValue.split(" ");
			if( timeValues.length > 0 ) {
				baseTime = timeValues[0];
			}
		}
		return baseTime;
	}

}
