/*
 * Builds the request body for a ticket purchase by copying buyer, card, billing, passenger, fare
 * and route data out of AppParameters, all inside the constructor. Fields marked with
 * @SerializedName get those JSON keys. The route city and state fields, the return type and the
 * schedule number carry no annotation and back the getters at the end of the class. After
 * construction, the four route setters are the only members that change state, and they affect
 * only getFormattedTrip.
 */
package com.bravatro.mobile.consumer.purchase.model;

import com.google.gson.annotations.SerializedName;
import com.bravatro.mobile.consumer.model.AppParameters;
import com.bravatro.mobile.consumer.model.Passenger;
import com.bravatro.mobile.consumer.model.Segment;

import java.util.ArrayList;

public class PurchaseTicket {

    @SerializedName("email")
    private String emailAddress;

    @SerializedName("isCardHolderTraveling")
    private boolean cardHolderTraveling = false;

    @SerializedName("willCallPassword")
    private String willCallPassword;

    @SerializedName("deliveryMethod")
    private String deliveryMethod;

    @SerializedName("cardCVV")
    private String cardCVV;

    @SerializedName("cardType")
    private int cardType;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("cardExpirationMonth")
    private String cardExpirationMonth;

    @SerializedName("cardExpirationYear")
    private String cardExpirationYear;

    @SerializedName("billingFirstName")
    private String billingFirstName;

    @SerializedName("billingLastName")
    private String billingLastName;

    @SerializedName("billingAddress1")
    private String billingAddress1;

    @SerializedName("billingAddress2")
    private String billingAddress2;

    @SerializedName("billingCity")
    private String billingCity;

    @SerializedName("billingState")
    private String billingState;

    @SerializedName("billingCountry")
    private String billingCountry;

    @SerializedName("billingZip")
    private String billingZip;

    @SerializedName("passengers")
    private ArrayList<Passenger> passengers;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("total")
    private double total;

    @SerializedName("outboundKey")
    private String outboundKey;

    @SerializedName("returnKey")
    private String returnKey;

    @SerializedName("originId")
    private int originId;

    private String originCity;

    private String originState;

    private String destinationCity;

    private String destinationState;

    @SerializedName("destinationId")
    private int destinationId;

    @SerializedName("promotionCode")
    private String promotionCode;

    @SerializedName("discountType")
    private String discountType;

    @SerializedName("discountCardNumber")
    private String discountCardNumber;

    @SerializedName("discountCardExpiration")
    private String discountCardExpiration;

    private String returnType;

    private String scheduleNumber;

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginState(String originState) {
        this.originState = originState;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDestinationState(String destinationState) {
        this.destinationState = destinationState;
    }

    /**
     * Scalar values are read once here, so later changes to appParameters do not reach them.
     * getPurchase(), getCreditCard(), getDeparture() and the departure's current fare are used
     * without null checks, so each must be present or construction throws NullPointerException.
     */
    public PurchaseTicket(AppParameters appParameters) {
        emailAddress = appParameters.getPurchase().getEmailAddress();
        cardHolderTraveling = appParameters.getPurchase().isCardHolderTraveling();
        willCallPassword = appParameters.getPickupPassword();
        // The delivery code is "WC" when the will-call flag is set and "EM" otherwise. The
        // will-call password above is copied whichever code is chosen.
        deliveryMethod = appParameters.isWillCall() ? "WC" : "EM";
        cardCVV = appParameters.getCreditCard().getCvv2();
        cardType = appParameters.getCreditCard().getCardType();
        cardNumber = appParameters.getCreditCard().getCardNumber();
        cardExpirationMonth = appParameters.getCreditCard().getExpirationMonth();
        cardExpirationYear = appParameters.getCreditCard().getExpirationYear();
        billingFirstName = appParameters.getPurchase().getFirstName();
        billingLastName = appParameters.getPurchase().getLastName();
        billingAddress1 = appParameters.getPurchase().getAddress1();
        billingAddress2 = appParameters.getPurchase().getAddress2();
        billingCity = appParameters.getPurchase().getCity();
        billingState = appParameters.getPurchase().getState();
        billingCountry = appParameters.getPurchase().getCountryCode();
        billingZip = appParameters.getPurchase().getZipCode();
        passengers = appParameters.getPassengers();
        phoneNumber = appParameters.getPurchase().getPhoneNumber();
        total = appParameters.getTotalPurchase();
        outboundKey = appParameters.getDeparture().getCurrentFare().getCacheKey();
        // With no return schedule the key becomes an empty string rather than null, so Gson still
        // writes returnKey into the JSON.
        returnKey = appParameters.getReturnSchedule() != null ? appParameters.getReturnSchedule().getKey() : "";
        originId = appParameters.getOriginLocationId();
        // A missing origin or destination location yields empty strings, so getFormattedTrip still
        // builds text. For example, with only the destination known it gives ",  to Dallas, TX".
        originCity = appParameters.getOriginLocation() != null ? appParameters.getOriginLocation().getCity() : "";
        originState = appParameters.getOriginLocation() != null ? appParameters.getOriginLocation().getStateAbbreviation() : "";
        destinationCity = appParameters.getDestinationLocation() != null ? appParameters.getDestinationLocation().getCity() : "";
        destinationState = appParameters.getDestinationLocation() != null ? appParameters.getDestinationLocation().getStateAbbreviation() : "";
        destinationId = appParameters.getDestinationLocationId();
        promotionCode = appParameters.getPromotionCode();
        discountType = appParameters.getDiscountType();
        discountCardNumber = appParameters.getDiscountCardNumber();
        discountCardExpiration = appParameters.getDiscountCardExpiration();
        returnType = appParameters.getReturnType();
        // The schedule number comes from the first departure stop. A null or empty stop list gives
        // the literal "Unknown" instead.
        if (appParameters.getDeparture().getStops() != null && appParameters.getDeparture().getStops().size() > 0) {
            Segment segment = appParameters.getDeparture().getStops().get(0);
            scheduleNumber = segment.getScheduleNumber();
        } else {
            scheduleNumber = "Unknown";
        }
    }

    /**
     * Joins the four route fields. For example, "Austin", "TX", "Dallas", "TX" becomes "Austin, TX
     * to Dallas, TX".
     */
    public String getFormattedTrip() {
        return originCity + ", " + originState + " to " + destinationCity + ", " + destinationState;
    }

    public String getReturnType() {
        return returnType;
    }

    /**
     * Only the exact, case-sensitive string "oneway" maps to "OW". Any other value, including
     * null, maps to "RT".
     */
    public String getProductCategory() {
        if ("oneway".equals(returnType)) {
            return "OW";
        } else {
            return "RT";
        }
    }

    public String getScheduleNumber() {
        return scheduleNumber;
    }

    public double getTotal() {
        return total;
    }
}
