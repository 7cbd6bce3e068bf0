package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fee breakdown for a ticket, mapped by Gson. total is kept as sent and is never recomputed from
 * subtotal, fees or taxes.
 */
public class TicketFee implements Serializable {

	private static final long serialVersionUID = 2656857357554528570L;
	@SerializedName("fareDetails")
	private ArrayList<FareDetail> fareDetails;
	@SerializedName("fees")
	private ArrayList<Fee> fees;
	/**
	 * Must match the response key character for character. Changing the spelling here alone stops
	 * the value from being read.
	 */
	@SerializedName("ferryFeeAddes")
	private boolean ferryFeeAddes;
	@SerializedName("serviceCharge")
	private double serviceCharge;
	@SerializedName("subtotal")
	private double subtotal;
	@SerializedName("taxes")
	private ArrayList<Tax> taxes;
	@SerializedName("total")
	private double total;
	@SerializedName("willCallAvailable")
	private boolean willCallAvailable=false;
	/**
	 * The response key starts with a capital letter, unlike the field, so this annotation is what
	 * maps it.
	 */
	@SerializedName("EmailTicketAvailable")
	private boolean emailTicketAvailable=false;
	
	/**
	 * @return the fareDetails
	 */
	public ArrayList<FareDetail> getFareDetails() {
		return fareDetails;
	}
	/**
	 * @param fareDetails the fareDetails to set
	 */
	public void setFareDetails(ArrayList<FareDetail> fareDetails) {
		this.fareDetails = fareDetails;
	}
	/**
	 * @return the fees
	 */
	public ArrayList<Fee> getFees() {
		return fees;
	}
	/**
	 * @param fees the fees to set
	 */
	public void setFees(ArrayList<Fee> fees) {
		this.fees = fees;
	}
	/**
	 * @return the ferryFeeAddes
	 */
	public boolean isFerryFeeAddes() {
		return ferryFeeAddes;
	}
	/**
	 * @param ferryFeeAddes the ferryFeeAddes to set
	 */
	public void setFerryFeeAddes(boolean ferryFeeAddes) {
		this.ferryFeeAddes = ferryFeeAddes;
	}
	/**
	 * @return the serviceCharge
	 */
	public double getServiceCharge() {
		return serviceCharge;
	}
	/**
	 * @param serviceCharge the serviceCharge to set
	 */
	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}
	/**
	 * @return the subtotal
	 */
	public double getSubtotal() {
		return subtotal;
	}
	/**
	 * @param subtotal the subtotal to set
	 */
	public void setSubtotal(double subtotal) {
		this.subtotal = subtotal;
	}
	/**
	 * @return the taxes
	 */
	public ArrayList<Tax> getTaxes() {
		return taxes;
	}
	/**
	 * @param taxes the taxes to set
	 */
	public void setTaxes(ArrayList<Tax> taxes) {
		this.taxes = taxes;
	}
	/**
	 * @return the total
	 */
	public double getTotal() {
		return total;
	}
	/**
	 * @param total the total to set
	 */
	public void setTotal(double total) {
		this.total = total;
	}
	/**
	 * @return the willCallAvailable
	 */
	public boolean isWillCallAvailable() {
		return willCallAvailable;
	}
	/**
	 * @param willCallAvailable the willCallAvailable to set
	 */
	public void setWillCallAvailable(boolean willCallAvailable) {
		this.willCallAvailable = willCallAvailable;
	}
	/**
	 * @return the emailTicketAvailable
	 */
	public boolean isEmailTicketAvailable() {
		return emailTicketAvailable;
	}
	/**
	 * @param emailTicketAvailable the emailTicketAvailable to set
	 */
	public void setEmailTicketAvailable(boolean emailTicketAvailable) {
		this.emailTicketAvailable = emailTicketAvailable;
	}
	
	public double getTotalTax() {
	    // Sums only "Federal" and "StateAndLocal", matched case-sensitively. Other and null tax
	    // types are skipped, and null or empty taxes give 0. Federal 1.50, StateAndLocal 0.75 and
	    // one other tax of 2.00 give 2.25.
	    double totalTax = 0.00;
	    if( this.taxes != null && this.taxes.size() > 0 ) {
	        for( Tax tax : this.taxes ) {
	            if( "Federal".equals(tax.getTaxType()) || "StateAndLocal".equals(tax.getTaxType()) ) {
	                totalTax += tax.getTaxAmount();
	            }
	        }
	    }
	    return totalTax;
	}
}
