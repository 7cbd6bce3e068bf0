package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Booking reference for one schedule. Gson fills the string fields. The Schedule constructor fills
 * the Date fields instead and leaves the string date fields null.
 */
public class ScheduleInfo implements Serializable {
	private static final long serialVersionUID = -8123986349606952570L;
	@SerializedName("arrivalDateTime")
	private String arrivalDateTime;
	@SerializedName("departDateTime")
	private String departDateTime;
	@SerializedName("scheduleNumber")
	private String scheduleNumber;
	@SerializedName("carrierCode")
	private String carrierCode;
	private Date departDate;
	private Date arrivalDate;
	
	public ScheduleInfo() {
	}
	
	public ScheduleInfo(Schedule schedule) {
		// A null schedule leaves every field null. Schedule number and carrier come from the first
		// stop only. With no stops they stay null, but the dates are still set.
		if( schedule != null ) {
			if( schedule.getStops() != null && schedule.getStops().size() > 0 ) {
				Segment segment = schedule.getStops().get(0);
				this.scheduleNumber = segment.getScheduleNumber();
				this.carrierCode = segment.getCarrier();
			}
			// Dates are copied once here. Later changes to the schedule's departs or arrives are
			// not reflected.
			this.departDate = schedule.getDepartureDate();
			this.arrivalDate = schedule.getArrivalDate();
		}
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
	 * @return the carrierCode
	 */
	public String getCarrierCode() {
		return carrierCode;
	}
	/**
	 * @param carrierCode the carrierCode to set
	 */
	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}
	/**
	 * @return the arrivalDateTime
	 */
	public String getArrivalDateTime() {
		return arrivalDateTime;
	}
	/**
	 * @param arrivalDateTime the arrivalDateTime to set
	 */
	public void setArrivalDateTime(String arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}
	/**
	 * @return the departDateTime
	 */
	public String getDepartDateTime() {
		return departDateTime;
	}
	/**
	 * @param departDateTime the departDateTime to set
	 */
	public void setDepartDateTime(String departDateTime) {
		this.departDateTime = departDateTime;
	}
	
	/**
	 * @return the departDate
	 */
	public Date getDepartDate() {
		return departDate;
	}
	
	/**
	 * @param departDate the departDate to set
	 */
	public void setDepartDate(Date departDate) {
		this.departDate = departDate;
	}
	
	/**
	 * @return the arrivalDate
	 */
	public Date getArrivalDate() {
		return arrivalDate;
	}
	
	/**
	 * @param arrivalDate the arrivalDate to set
	 */
	public void setArrivalDate(Date arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
}
