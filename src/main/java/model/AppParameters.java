package model;

import java.io.Serializable;
import java.util.ArrayList;

import cards.SavedCard;
import location.CalendarEvent;
import location.Itinerary;
import location.Passenger;
import marketing.PromoBanner;
import payment.Address;
import payment.CreditCard;
import session.SessionData;
import pricing.TripPrice;
import ui.FindFaresMode;

/**
 * The values that screens hand on to each other through intents ("AppParameters"). They belong to
 * one app session: after half an hour they are stale and the host starts afresh.
 */
public class AppParameters implements Serializable {

    private static final long SESSION_LENGTH = 30 * 60 * 1000L;

    private final long createdAt = System.currentTimeMillis();

    public boolean needsReset() {
        return System.currentTimeMillis() - createdAt > SESSION_LENGTH;
    }

    // The trip being searched and booked.
    private CalendarEvent origin;
    private CalendarEvent destination;
    private CalendarDate departureDate;
    private CalendarDate returnDate;
    private String tripType = "oneway";
    private int adultCount = 1;
    private int childCount;
    private int seniorCount;
    private int wheelchairCount;
    private Serializable discount;
    private String promoCode;
    private String rewardCode;
    private FindFaresMode findFaresMode = FindFaresMode.DEFAULT;
    private String currentScreen;

    public CalendarEvent getOrigin() {
        return origin;
    }

    public void setOrigin(CalendarEvent origin) {
        this.origin = origin;
    }

    public CalendarEvent getDestination() {
        return destination;
    }

    public void setDestination(CalendarEvent destination) {
        this.destination = destination;
    }

    public CalendarDate getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(CalendarDate departureDate) {
        this.departureDate = departureDate;
    }

    public CalendarDate getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(CalendarDate returnDate) {
        this.returnDate = returnDate;
    }

    /** "oneway" or "roundtrip". */
    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public boolean isRoundTrip() {
        return "roundtrip".equals(tripType);
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getSeniorCount() {
        return seniorCount;
    }

    public int getWheelchairCount() {
        return wheelchairCount;
    }

    public int getPassengerCount() {
        return adultCount + childCount + seniorCount;
    }

    public void setPassengerCounts(int adults, int children, int seniors, int wheelchairs) {
        adultCount = adults;
        childCount = children;
        seniorCount = seniors;
        wheelchairCount = wheelchairs;
    }

    /** A discount card (passenger.DiscountPassenger) or none. */
    public Serializable getDiscount() {
        return discount;
    }

    public void setDiscount(Serializable discount) {
        this.discount = discount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getRewardCode() {
        return rewardCode;
    }

    public void setRewardCode(String rewardCode) {
        this.rewardCode = rewardCode;
    }

    public FindFaresMode getFindFaresMode() {
        return findFaresMode;
    }

    public void setFindFaresMode(FindFaresMode findFaresMode) {
        this.findFaresMode = findFaresMode;
    }

    /** The tag of the booking step shown last. */
    public String getCurrentScreen() {
        return currentScreen;
    }

    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
    }

    // The chosen schedules (each with its chosen fare) and the backend's price of the trip.
    private Schedule departTrip;
    private Schedule returnTrip;
    private TripPrice tripPrice;
    private boolean showDatePushMessage;

    public Schedule getDepartTrip() {
        return departTrip;
    }

    public void setDepartTrip(Schedule departTrip) {
        this.departTrip = departTrip;
    }

    public Schedule getReturnTrip() {
        return returnTrip;
    }

    public void setReturnTrip(Schedule returnTrip) {
        this.returnTrip = returnTrip;
    }

    public TripPrice getTripPrice() {
        return tripPrice;
    }

    public void setTripPrice(TripPrice tripPrice) {
        this.tripPrice = tripPrice;
    }

    /** True when the travel date had passed and the departures of today are shown instead. */
    public boolean shouldShowDatePushMessage() {
        return showDatePushMessage;
    }

    public boolean shouldShowDatePush() {
        return showDatePushMessage;
    }

    public void setShowDatePushMessage(boolean show) {
        showDatePushMessage = show;
    }

    // The order: who travels, how they pay and get their tickets, and what the purchase made.
    private ArrayList<Passenger> passengers;
    private CreditCard creditCard;
    private Address billingAddress;
    private String email;
    private String phone;
    private String pickupPassword;
    private String ticketType = "ETicket";
    private String paymentMethod = "CreditCard";
    private boolean optionEmail;
    private boolean specialNeeds;
    private int wheelchairSelected;
    private SessionData sessionData;
    private String currentPage;
    private double totalAmount;
    private Itinerary itinerary;
    private boolean purchaseCompleted;

    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(ArrayList<Passenger> passengers) {
        this.passengers = passengers;
    }

    /** The passengers entered earlier in this booking, or null. */
    public ArrayList<Passenger> getSavedPassengers() {
        return passengers;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    /** The card's type and holder, as the confirmation shows them. */
    public PaymentInfo getPaymentInfo() {
        return creditCard == null ? null : new PaymentInfo(creditCard.getCardType(), creditCard.getCardholderName());
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public void setContact(String email, String phone) {
        this.email = email;
        this.phone = phone;
    }

    public String getPickupPassword() {
        return pickupPassword;
    }

    public void setPickupPassword(String pickupPassword) {
        this.pickupPassword = pickupPassword;
    }

    /** "ETicket", "PrintAtHome" or "WillCall" (collect at the station). */
    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    /** "CreditCard" or "PayNearMe" (cash at a retailer). */
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentType() {
        return paymentMethod;
    }

    public boolean isOptionEmail() {
        return optionEmail;
    }

    public void setOptionEmail(boolean optionEmail) {
        this.optionEmail = optionEmail;
    }

    public boolean hasSpecialNeeds() {
        return specialNeeds;
    }

    public void setHasSpecialNeeds(boolean specialNeeds) {
        this.specialNeeds = specialNeeds;
    }

    /** As many wheelchair places as the search asked for. */
    public int getWheelchairMax() {
        return wheelchairCount;
    }

    /** The passengers marked as travelling in their wheelchair so far. */
    public int getWheelchairSelected() {
        return wheelchairSelected;
    }

    public void setWheelchairSelected(int wheelchairSelected) {
        this.wheelchairSelected = wheelchairSelected;
    }

    /** The signed-in member who books, or null for a guest. */
    public SessionData getSessionData() {
        return sessionData;
    }

    public void setSessionData(SessionData sessionData) {
        this.sessionData = sessionData;
    }

    /** The departure being paid for. */
    public Schedule getCurrentTrip() {
        return departTrip;
    }

    /** The cart item of the order: the departure's schedule id. */
    public String getTicketId() {
        return departTrip == null ? null : departTrip.getScheduleId();
    }

    public String getOriginCity() {
        return origin.getName();
    }

    public String getDestinationCity() {
        return destination.getName();
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    public void setItinerary(Itinerary itinerary) {
        this.itinerary = itinerary;
    }

    public boolean isPurchaseCompleted() {
        return purchaseCompleted;
    }

    public void setPurchaseCompleted(boolean purchaseCompleted) {
        this.purchaseCompleted = purchaseCompleted;
    }

    /** A bought one-way trip may be followed by the offer of a return trip. */
    public boolean shouldShowReturnTripPrompt() {
        return purchaseCompleted && !isRoundTrip() && PromoBanner.INSTANCE.isEnabled();
    }

    /** A member's saved cards; the app keeps none, so a card is always entered. */
    public ArrayList<SavedCard> getPaymentCards() {
        return new ArrayList<>();
    }

    /** E-tickets are the default ticket option where the departure offers them. */
    public PaymentSettings getPaymentSettings() {
        return new PaymentSettings(departTrip != null && departTrip.isETicketAvailable());
    }

    public Features getFeatures() {
        return new Features(isChargeGtoFee());
    }

    /** Whether the booking fee is charged (the search form's switch, which it hides). */
    public boolean isChargeGtoFee() {
        return true;
    }

    public static final class PaymentSettings implements Serializable {
        private final boolean enabled;

        PaymentSettings(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final class Features implements Serializable {
        private final boolean chargeGtoFee;

        Features(boolean chargeGtoFee) {
            this.chargeGtoFee = chargeGtoFee;
        }

        public boolean isChargeGtoFee() {
            return chargeGtoFee;
        }
    }

    private String currentFragmentTag;
    private session.SessionData rewardsMember;

    /** True while no screen has put anything in it. */
    public boolean isEmpty() {
        return currentFragmentTag == null && rewardsMember == null;
    }

    public void setCurrentFragmentTag(String currentFragmentTag) {
        this.currentFragmentTag = currentFragmentTag;
    }

    /** The member who has joined rewards in this session, or null. */
    public session.SessionData getRewardsMember() {
        return rewardsMember;
    }

    public void setRewardsMember(session.SessionData rewardsMember) {
        this.rewardsMember = rewardsMember;
    }
}
