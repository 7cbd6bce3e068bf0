package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data object for a ticket order.
 */
public class Order implements Serializable {

        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = -4949154610484570557L;

        /** The confirmation number. */
        @SerializedName("confirmationNumber")
        private String confirmationNumber;

        /** The mailing zip code. */
        @SerializedName("mailingZipCode")
        private String mailingZipCode;

        /** The destination. */
        @SerializedName("destination")
        private Location destination;

        /** The origin. */
        @SerializedName("origin")
        private Location origin;

        /** The is will call. */
        @SerializedName("isWillCall")
        private boolean isWillCall;

        /** The will call password. */
        @SerializedName("willCallPasword")
        private String willCallPassword;

        /** The depart info. */
        @SerializedName("departInfo")
        private ScheduleInfo departInfo;

        /** The return info. */
        @SerializedName("returnInfo")
        private ScheduleInfo returnInfo;

        /** The passengers. */
        @SerializedName("passengers")
        private ArrayList<Passenger> passengers;

        /**
         * Instantiates a new order.
         */
        public Order() {
        }

        /**
         * Instantiates a new order.
         * 
         * @param params
         *                the params
         * @param confirmation
         *                the confirmation
         */
        public Order(AppParameters params, String confirmation) {
                // Both params and params.getPurchase() must be non-null, or a NullPointerException
                // is thrown partway through.
                this.confirmationNumber = confirmation;
                this.destination = params.getDestinationLocation();
                this.isWillCall = params.isWillCall();
                this.mailingZipCode = params.getPurchase().getZipCode();
                this.origin = params.getOriginLocation();
                // Shares the passenger list with params rather than copying it.
                this.passengers = params.getPassengers();
                this.totalPrice = params.getTotalPurchase();
                // isWillCall is copied separately above. So a password can be present with
                // isWillCall false, if setWillCallAvailable(false) was called after
                // setPickupPassword.
                this.willCallPassword = params.getPickupPassword();

                // Built even when no departure schedule is set.
                this.departInfo = new ScheduleInfo(params.getDeparture());

                // One-way trips leave returnInfo null, and callers must allow for that.
                if (params.getReturnSchedule() != null) {
                        this.returnInfo = new ScheduleInfo(params.getReturnSchedule());
                }
        }

        /**
         * Gets the confirmation number.
         * 
         * @return the confirmation number
         */
        public String getConfirmationNumber() {
                return confirmationNumber;
        }

        /**
         * Sets the confirmation number.
         * 
         * @param confirmationNumber
         *                the new confirmation number
         */
        public void setConfirmationNumber(String confirmationNumber) {
                this.confirmationNumber = confirmationNumber;
        }

        /** The total price. */
        @SerializedName("totalPrice")
        private double totalPrice;

        /**
         * Gets the depart info.
         * 
         * @return the depart info
         */
        public ScheduleInfo getDepartInfo() {
                return departInfo;
        }

        /**
         * Sets the depart info.
         * 
         * @param departInfo
         *                the new depart info
         */
        public void setDepartInfo(ScheduleInfo departInfo) {
                this.departInfo = departInfo;
        }

        /**
         * Gets the mailing zip code.
         * 
         * @return the mailing zip code
         */
        public String getMailingZipCode() {
                return mailingZipCode;
        }

        /**
         * Sets the mailing zip code.
         * 
         * @param mailingZipCode
         *                the new mailing zip code
         */
        public void setMailingZipCode(String mailingZipCode) {
                this.mailingZipCode = mailingZipCode;
        }

        /**
         * Gets the passengers.
         * 
         * @return the passengers
         */
        public ArrayList<Passenger> getPassengers() {
                return passengers;
        }

        /**
         * Sets the passengers.
         * 
         * @param passengers
         *                the new passengers
         */
        public void setPassengers(ArrayList<Passenger> passengers) {
                this.passengers = passengers;
        }

        /**
         * Gets the return info.
         * 
         * @return the return info
         */
        public ScheduleInfo getReturnInfo() {
                // Null for orders built from parameters without a return schedule.
                return returnInfo;
        }

        /**
         * Sets the return info.
         * 
         * @param returnInfo
         *                the new return info
         */
        public void setReturnInfo(ScheduleInfo returnInfo) {
                this.returnInfo = returnInfo;
        }

        /**
         * Checks if is will call.
         * 
         * @return true, if is will call
         */
        public boolean isWillCall() {
                // Read from the JSON key "isWillCall", and false when the key is absent.
                return isWillCall;
        }

        /**
         * Sets the will call.
         * 
         * @param isWillCall
         *                the new will call
         */
        public void setWillCall(boolean isWillCall) {
                // Changing this does not touch the password, unlike
                // AppParameters.setPickupPassword.
                this.isWillCall = isWillCall;
        }

        /**
         * Gets the will call password.
         * 
         * @return the will call password
         */
        public String getWillCallPassword() {
                // Maps to the JSON key "willCallPasword" exactly as spelled in the annotation.
                // Changing the key on either side stops this value from being read and written.
                return willCallPassword;
        }

        /**
         * Sets the will call password.
         * 
         * @param willCallPassword
         *                the new will call password
         */
        public void setWillCallPassword(String willCallPassword) {
                this.willCallPassword = willCallPassword;
        }

        /**
         * Gets the destination.
         * 
         * @return the destination
         */
        public Location getDestination() {
                return destination;
        }

        /**
         * Sets the destination.
         * 
         * @param destination
         *                the new destination
         */
        public void setDestination(Location destination) {
                this.destination = destination;
        }

        /**
         * Gets the origin.
         * 
         * @return the origin
         */
        public Location getOrigin() {
                return origin;
        }

        /**
         * Sets the origin.
         * 
         * @param origin
         *                the new origin
         */
        public void setOrigin(Location origin) {
                this.origin = origin;
        }

        /**
         * Gets the total price.
         * 
         * @return the total price
         */
        public double getTotalPrice() {
                // Copied from AppParameters.getTotalPurchase when the order is built from params.
                // It is 0.0 when absent from JSON.
                return totalPrice;
        }

        /**
         * Sets the total price.
         * 
         * @param totalPrice
         *                the new total price
         */
        public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
        }

        /**
         * Gets the serial version uid.
         * 
         * @return the serial version uid
         */
        public static long getSerialversionuid() {
                // Exposes the serialization version. Changing the constant makes orders serialized
                // earlier unreadable.
                return serialVersionUID;
        }

}
