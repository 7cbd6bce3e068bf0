package model;

import java.io.Serializable;
import location.CalendarEvent;
import pricing.PriceQuote;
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

    // Home, trips and check-in

    // Booking and purchase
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
    private PriceQuote priceQuote;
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

    public PriceQuote getPriceQuote() {
        return priceQuote;
    }

    public void setPriceQuote(PriceQuote priceQuote) {
        this.priceQuote = priceQuote;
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

    // Rewards and sign-in

    // Reminders and push
}
