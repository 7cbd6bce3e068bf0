package com.bravatro.mobile.consumer.model;

import com.bravatro.mobile.consumer.location.CurrentLocationEvent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Class AppParameters.
 */
public class AppParameters implements Serializable {

        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 7380087601143824176L;

        /** The credit card. */
        private CreditCard creditCard;

        /** The current filter. */
        private int currentFilter;

        /** The current location event. */
        private CurrentLocationEvent currentLocationEvent;

        /** The current tag name. */
        private String currentTagName;

        /** The customer. */
        private Customer customer;

        /** The departure date. */
        private long departureDate;

        /** The departure time. */
        private String departureTime;

        /** The departure. */
        private Schedule departure;

        /** The destination location. */
        private Location destinationLocation;

        /** The discount card expiration. */
        private String discountCardExpiration;

        /** The discount card number. */
        private String discountCardNumber;

        /** The discount type. */
        private String discountType;

        /** The location. */
        private Location location;

        /** The location direction. */
        private String locationDirection;

        /** The nbr adults. */
        private int nbrAdults;

        /** The nbr children. */
        private int nbrChildren;

        /** The nbr seniors. */
        private int nbrSeniors;

        /** The origin location. */
        private Location originLocation;

        /** The pickup password. */
        private String pickupPassword;

        /** The promotion code. */
        private String promotionCode;

        /** The purchase. */
        private Purchase purchase;

        /** The return date. */
        private long returnDate;

        /** The return time. */
        private String returnTime;

        /** The return type. */
        private String returnType = "oneway";

        /** The return schedule. */
        private Schedule returnSchedule;

        /** The session id. */
        private String sessionId;

        /** The passengers. */
        private ArrayList<Passenger> passengers;

        /** The return list. */
        private ArrayList<Schedule> returnList;

        /** The departure list. */
        private ArrayList<Schedule> departureList;

        /** The will call. */
        private boolean willCall = false;

        /** The total purchase. */
        private double totalPurchase;

        /** The reward code. */
        private double rewardCode;

        /** The print ticket. */
        private boolean printTicket = false;

        /** The date tap. */
        private String dateTap;

	/**
	 * Gets the current filter.
	 * 
	 * @return the current filter
	 */
	public int getCurrentFilter() {
		return currentFilter;
	}

	/**
	 * Gets the customer.
	 * 
	 * @return the customer
	 */
	public Customer getCustomer() {
		return customer;
	}

	/**
	 * Gets the departure date.
	 * 
	 * @return the departure date
	 */
	public long getDepartureDate() {
		// Zero until set.
		return departureDate;
	}

	/**
	 * Gets the departure time.
	 * 
	 * @return the departure time
	 */
	public String getDepartureTime() {
		return departureTime;
	}

	/**
	 * Gets the destination location.
	 * 
	 * @return the destination location
	 */
	public Location getDestinationLocation() {
		return destinationLocation;
	}

	/**
	 * Gets the destination location id.
	 * 
	 * @return the destination location id
	 */
	public int getDestinationLocationId() {
		// Returns 0 when no destination is set, so callers cannot tell an unset destination from a
		// location whose id is 0.
		return (destinationLocation != null) ? destinationLocation.getId() : 0;
	}

	/**
	 * Gets the discount card expiration.
	 * 
	 * @return the discount card expiration
	 */
	public String getDiscountCardExpiration() {
		return discountCardExpiration;
	}

	/**
	 * Gets the discount card number.
	 * 
	 * @return the discount card number
	 */
	public String getDiscountCardNumber() {
		return discountCardNumber;
	}

	/**
	 * Gets the discount type.
	 * 
	 * @return the discount type
	 */
	public String getDiscountType() {
		return discountType;
	}

	/**
	 * Gets the location.
	 * 
	 * @return the location
	 */
	public Location getLocation() {
		return location;
	}

	/**
	 * Gets the location direction.
	 * 
	 * @return the location direction
	 */
	public String getLocationDirection() {
		return locationDirection;
	}

	/**
	 * Gets the origin location.
	 * 
	 * @return the origin location
	 */
	public Location getOriginLocation() {
		return originLocation;
	}

	/**
	 * Gets the origin location id.
	 * 
	 * @return the origin location id
	 */
	public int getOriginLocationId() {
		// Same rule as the destination id: 0 means either no origin or an origin whose id is 0.
		return (originLocation != null) ? originLocation.getId() : 0;
	}

	/**
	 * Gets the nbr adults.
	 * 
	 * @return the nbr adults
	 */
	public int getNbrAdults() {
		return nbrAdults;
	}

	/**
	 * Gets the nbr children.
	 * 
	 * @return the nbr children
	 */
	public int getNbrChildren() {
		return nbrChildren;
	}

	/**
	 * Gets the nbr seniors.
	 * 
	 * @return the nbr seniors
	 */
	public int getNbrSeniors() {
		return nbrSeniors;
	}

	/**
	 * Gets the pickup password.
	 * 
	 * @return the pickup password
	 */
	public String getPickupPassword() {
		return pickupPassword;
	}

	/**
	 * Gets the promotion code.
	 * 
	 * @return the promotion code
	 */
	public String getPromotionCode() {
		return promotionCode;
	}

	/**
	 * Gets the return schedule.
	 * 
	 * @return the return schedule
	 */
	public Schedule getReturnSchedule() {
		return returnSchedule;
	}

	/**
	 * Gets the return date.
	 * 
	 * @return the return date
	 */
	public long getReturnDate() {
		return returnDate;
	}

	/**
	 * Gets the return time.
	 * 
	 * @return the return time
	 */
	public String getReturnTime() {
		return returnTime;
	}

	/**
	 * Gets the return type.
	 * 
	 * @return the return type
	 */
	public String getReturnType() {
		// Holds "oneway" until set. The setter stores any string, including null, without checking
		// it.
		return returnType;
	}

	/**
	 * Gets the reward code.
	 * 
	 * @return the reward code
	 */
	public double getRewardCode() {
		return rewardCode;
	}

	/**
	 * Gets the total passengers.
	 * 
	 * @return the total passengers
	 */
	public int getTotalPassengers() {
		// Plain sum of the three counts, with no check on sign. For example, 2 adults, 1 senior
		// and 1 child give 4. Entries in the passengers list are not counted here.
		return nbrAdults + nbrSeniors + nbrChildren;
	}

	/**
	 * Gets the total purchase.
	 * 
	 * @return the totalPurchase
	 */
	public double getTotalPurchase() {
		return totalPurchase;
	}

	/**
	 * Checks if is will call.
	 * 
	 * @return true, if is will call
	 */
	public boolean isWillCall() {
		// False until set. setPickupPassword also turns this on, so it can be true without
		// setWillCallAvailable ever being called.
		return willCall;
	}

	/**
	 * Checks if is print ticket.
	 * 
	 * @return true, if is prints the ticket
	 */
	public boolean isPrintTicket() {
		// False until setPrintTicket is called. Nothing here ties it to willCall.
		return printTicket;
	}

	/**
	 * Sets the current filter.
	 * 
	 * @param currentFilter
	 *          the new current filter
	 */
	public void setCurrentFilter(int currentFilter) {
		this.currentFilter = currentFilter;
	}

	/**
	 * Sets the current tag name.
	 * 
	 * @param currentTagName
	 *          the new current tag name
	 */
	public void setCurrentTagName(String currentTagName) {
		this.currentTagName = currentTagName;
	}

	/**
	 * Sets the departure.
	 * 
	 * @param departure
	 *          the new departure
	 */
	public void setDeparture(Schedule departure) {
		this.departure = departure;
	}

	/**
	 * Sets the departure date.
	 * 
	 * @param departureDate
	 *          the new departure date
	 */
	public void setDepartureDate(long departureDate) {
		this.departureDate = departureDate;
	}

	/**
	 * Sets the departure time.
	 * 
	 * @param departureTime
	 *          the new departure time
	 */
	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	/**
	 * Sets the destination location.
	 * 
	 * @param location
	 *          the new destination location
	 */
	public void setDestinationLocation(Location location) {
		this.destinationLocation = location;
	}

	/**
	 * Sets the discount type.
	 * 
	 * @param discountType
	 *          the new discount type
	 */
	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	/**
	 * Sets the discount card number.
	 * 
	 * @param discountCardNumber
	 *          the new discount card number
	 */
	public void setDiscountCardNumber(String discountCardNumber) {
		this.discountCardNumber = discountCardNumber;
	}

	/**
	 * Sets the discount card expiration.
	 * 
	 * @param discountCardExpiration
	 *          the new discount card expiration
	 */
	public void setDiscountCardExpiration(String discountCardExpiration) {
		// Stored as given. Unlike CreditCard.setExpiration, it is not split into month and year.
		this.discountCardExpiration = discountCardExpiration;
	}

	/**
	 * Sets the location.
	 * 
	 * @param location
	 *          the new location
	 */
	public void setLocation(Location location) {
		this.location = location;
	}

	/**
	 * Sets the location direction.
	 * 
	 * @param locationDirection
	 *          the new location direction
	 */
	public void setLocationDirection(String locationDirection) {
		this.locationDirection = locationDirection;
	}

	/**
	 * Sets the nbr adults.
	 * 
	 * @param nbrAdults
	 *          the new nbr adults
	 */
	public void setNbrAdults(int nbrAdults) {
		this.nbrAdults = nbrAdults;
	}

	/**
	 * Sets the nbr children.
	 * 
	 * @param nbrChildren
	 *          the new nbr children
	 */
	public void setNbrChildren(int nbrChildren) {
		this.nbrChildren = nbrChildren;
	}

	/**
	 * Sets the nbr seniors.
	 * 
	 * @param nbrSeniors
	 *          the new nbr seniors
	 */
	public void setNbrSeniors(int nbrSeniors) {
		this.nbrSeniors = nbrSeniors;
	}

	/**
	 * Sets the origin location.
	 * 
	 * @param location
	 *          the new origin location
	 */
	public void setOriginLocation(Location location) {
		this.originLocation = location;
	}

	/**
	 * Sets the promotion code.
	 * 
	 * @param promotionCode
	 *          the new promotion code
	 */
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	/**
	 * Sets the return date.
	 * 
	 * @param returnDate
	 *          the new return date
	 */
	public void setReturnDate(long returnDate) {
		this.returnDate = returnDate;
	}

	/**
	 * Sets the return schedule.
	 * 
	 * @param returnSch
	 *          the new return schedule
	 */
	public void setReturnSchedule(Schedule returnSch) {
		// Order(AppParameters, String) builds return info only when this is non-null, so leave it
		// null for a one-way trip.
		returnSchedule = returnSch;
	}

	/**
	 * Sets the return time.
	 * 
	 * @param returnTime
	 *          the new return time
	 */
	public void setReturnTime(String returnTime) {
		this.returnTime = returnTime;
	}

	/**
	 * Sets the return type.
	 * 
	 * @param returnType
	 *          the new return type
	 */
	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	/**
	 * Sets the reward code.
	 * 
	 * @param rewardCode
	 *          the new reward code
	 */
	public void setRewardCode(double rewardCode) {
		this.rewardCode = rewardCode;
	}

	/**
	 * Gets the current location event.
	 * 
	 * @return the current location event
	 */
	public CurrentLocationEvent getCurrentLocationEvent() {
		return currentLocationEvent;
	}

	/**
	 * Sets the current location.
	 * 
	 * @param currentLocationEvent
	 *          the new current location
	 */
	public void setCurrentLocation(CurrentLocationEvent currentLocationEvent) {
		// The name differs from the field. This sets the value read by getCurrentLocationEvent.
		this.currentLocationEvent = currentLocationEvent;
	}

	/**
	 * Gets the current tag name.
	 * 
	 * @return the current tag name
	 */
	public String getCurrentTagName() {
		return currentTagName;
	}

	/**
	 * Gets the departure.
	 * 
	 * @return the departure
	 */
	public Schedule getDeparture() {
		// Order(AppParameters, String) wraps this schedule in a ScheduleInfo whether or not it has
		// been set.
		return departure;
	}

	/**
	 * Gets the session id.
	 * 
	 * @return the session id
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Sets the session id.
	 * 
	 * @param sessionId
	 *          the new session id
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Gets the return list.
	 * 
	 * @return the return list
	 */
	public ArrayList<Schedule> getReturnList() {
		// Returns the stored list itself, so changes made through it are seen by every holder of
		// this object.
		return returnList;
	}

	/**
	 * Sets the return list.
	 * 
	 * @param returnList
	 *          the new return list
	 */
	public void setReturnList(ArrayList<Schedule> returnList) {
		// Keeps the caller's list, not a copy.
		this.returnList = returnList;
	}

	/**
	 * Gets the departure list.
	 * 
	 * @return the departure list
	 */
	public ArrayList<Schedule> getDepartureList() {
		return departureList;
	}

	/**
	 * Sets the departure list.
	 * 
	 * @param departureList
	 *          the new departure list
	 */
	public void setDepartureList(ArrayList<Schedule> departureList) {
		this.departureList = departureList;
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
	 *          the new passengers
	 */
	public void setPassengers(ArrayList<Passenger> passengers) {
		// Keeps the caller's list, and Order(AppParameters, String) then shares that same list.
		this.passengers = passengers;
	}

	/**
	 * Sets the pickup password.
	 * 
	 * @param pickupPassword
	 *          the new pickup password
	 */
	public void setPickupPassword(String pickupPassword) {
		// Storing a password, even null, also sets willCall to true.
		this.pickupPassword = pickupPassword;
		// To turn will call off, call setWillCallAvailable(false) after this. A call made before
		// it is overwritten here.
		this.willCall = true;
	}

	/**
	 * Gets the purchase.
	 * 
	 * @return the purchase
	 */
	public Purchase getPurchase() {
		// Must be non-null before an Order is built from these parameters, because the Order reads
		// its zip code.
		return purchase;
	}

	/**
	 * Sets the purchase.
	 * 
	 * @param purchase
	 *          the new purchase
	 */
	public void setPurchase(Purchase purchase) {
		this.purchase = purchase;
	}

	/**
	 * Gets the credit card.
	 * 
	 * @return the credit card
	 */
	public CreditCard getCreditCard() {
		return creditCard;
	}

	/**
	 * Sets the credit card.
	 * 
	 * @param creditCard
	 *          the new credit card
	 */
	public void setCreditCard(CreditCard creditCard) {
		this.creditCard = creditCard;
	}

	/**
	 * Sets the total purchase.
	 * 
	 * @param totalPurchase
	 *          the new total purchase
	 */
	public void setTotalPurchase(double totalPurchase) {
		this.totalPurchase = totalPurchase;
	}

	/**
	 * Sets the customer.
	 * 
	 * @param customer
	 *          the new customer
	 */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/**
	 * Sets the will call available.
	 * 
	 * @param willCallAvailable
	 *          the new will call available
	 */
	public void setWillCallAvailable(boolean willCallAvailable) {
		this.willCall = willCallAvailable;
	}

	/**
	 * Sets the prints the ticket.
	 * 
	 * @param printTicketAvailable
	 *          the new prints the ticket
	 */
	public void setPrintTicket(boolean printTicketAvailable) {
		this.printTicket = printTicketAvailable;
	}

	/**
	 * Gets the date tap.
	 * 
	 * @return the date tap
	 */
	public String getDateTap() {
		return dateTap;
	}

	/**
	 * Sets the date tap.
	 * 
	 * @param dateTap
	 *          the new date tap
	 */
	public void setDateTap(String dateTap) {
		this.dateTap = dateTap;
	}

}
