/*
 * Gson-mapped result of a purchase request. It holds an error code, a boolean error flag read from
 * the "errorMessage" key, and the reservation number, each with a plain getter and setter. It is
 * Serializable so it can be passed between Android components.
 */
package com.bravatro.mobile.consumer.purchase.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Purchase confirmation info
 *
 */
public class PurchaseConfirmation implements Serializable {

	private static final long serialVersionUID = -1449346068346997809L;

	@SerializedName("errorCode")
    private String errorCode;

    /**
     * Declared as a boolean, so Gson expects true or false under the "errorMessage" key.
     */
    @SerializedName("errorMessage")
    private boolean errorMessage ;

    @SerializedName("reservationNumber")
    private String reservationNumber;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(boolean errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        this.reservationNumber = reservationNumber;
    }
	
}
