package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;
import com.bravatro.mobile.consumer.utility.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Trip option from the schedule service, mapped by Gson. Dates and duration stay strings and are
 * parsed again on every getter call.
 */
public class Schedule implements Serializable{
	private static final long serialVersionUID = -4791514018117069519L;
	@SerializedName("advancedPurchaseFare")
	private PurchaseFare advancedPurchaseFare;
	@SerializedName("arrives")
	private String arrives;
	@SerializedName("available")
	private boolean available;
	/**
	 * Has no SerializedName, so Gson maps it under the field name itself. getFare neither reads
	 * nor writes it.
	 */
	private PurchaseFare currentFare;
	@SerializedName("departs")
	private String departs;
	@SerializedName("destination")
	private String destination;
	@SerializedName("destinationName")
	private String destinationName;
	@SerializedName("destinationState")
	private String destinationState;
	@SerializedName("duration")
	private String duration;
	@SerializedName("express")
	private boolean express;
	@SerializedName("key")
	private String key;
	@SerializedName("numberOfTransfers")
	private int numberOfTransfers;
	@SerializedName("originName")
	private String originName;
	@SerializedName("originState")
	private String originState;
	@SerializedName("refundableFare")
	private PurchaseFare refundableFare;
	@SerializedName("standardFare")
	private PurchaseFare standardFare;
	@SerializedName("stops")
	private ArrayList<Segment> stops;
	@SerializedName("webFare")
	private PurchaseFare webFare;
	@SerializedName("seatsAvailable")
	private int seatsAvailable;
	
	/**
	 * @param destination the destination to set
	 */
	public void setDestination(String destination) {
		this.destination = destination;
	}
	
	/**
	 * @param departs the departs to set
	 */
	public void setDeparts(String departs) {
		this.departs = departs;
	}
	
	/**
	 * @param arrives the arrives to set
	 */
	public void setArrives(String arrives) {
		this.arrives = arrives;
	}
	
	/**
	 * @return the advancedPurchaseFare
	 */
	public PurchaseFare getAdvancedPurchaseFare() {
		// Forces refundable to false on the stored object on every call, overriding the response.
		// getFare goes through these getters, so any fare it returns carries the forced flag.
		if( this.advancedPurchaseFare != null ) {
			this.advancedPurchaseFare.setRefundable(false);
		}
		return advancedPurchaseFare;
	}
	
	/**
	 * @return the arrivalDate
	 */
	public Date getArrivalDate() {
		// Converted on every call, so a later setArrives changes the result.
		return Utility.convertDate(this.arrives);
	}
	
	/**
	 * @return the departureDate
	 */
	public Date getDepartureDate() {
		return Utility.convertDate(this.departs);
	}
	
	public String getDisplayDestination() {
		// String concatenation turns a missing name or state into the text "null".
		return this.destinationName + ", " + this.destinationState;
	}
	
	public String getDisplayOrigin() {
		return this.originName + ", " + this.originState;
	}
	
	/**
	 * @return the destinationName
	 */
	public String getDestinationName() {
		return destinationName;
	}
	
	/**
	 * @return the destinationState
	 */
	public String getDestinationState() {
		return destinationState;
	}
	
	/**
	 * @return the currentFare
	 */
	public PurchaseFare getCurrentFare() {
		return currentFare;
	}
	/**
	 * @return the duration
	 */
	public String getDuration() {
		return duration;
	}
	
	/**
	 * @return the days portion of the duration
	 */
	public int getDurationDays() {
		// Duration is read as "D.HH:MM", with days before the dot. "1.04:30" gives 1. "04:30" has
		// no dot and gives 0, as do a leading dot and a non-numeric day part.
		int days = 0;
		if( this.duration != null && this.duration.length() > 0 ) {
			String[] durationArray = this.duration.split(":");
			if( durationArray.length > 0 ) {
				try {
					int decimalPointLoc = durationArray[0].indexOf(".");
					if( decimalPointLoc > 0 ) {
						days = Integer.parseInt(durationArray[0].substring(0, decimalPointLoc));
					}
				}
				catch(NumberFormatException e) {}
			}
		}
		return days;
	}
	
	/**
	 * @return the hours portion of the duration
	 */
	public int getDurationHours() {
		// Hours exclude days: "1.04:30" and "04:30" both give 4. Unparseable text gives 0 rather
		// than throwing.
		int hours = 0;
		if( this.duration != null && this.duration.length() > 0 ) {
			String[] durationArray = this.duration.split(":");
			if( durationArray.length > 0 ) {
				try {
					int decimalPointLoc = durationArray[0].indexOf(".");
					if( decimalPointLoc > 0 ) {
						hours = Integer.parseInt(durationArray[0].substring(decimalPointLoc+1));
					}
					else {
						hours = Integer.parseInt(durationArray[0]);
					}
				}
				catch(NumberFormatException e) {}
			}
		}
		return hours;
	}
	
	/**
	 * @return the minutes portion of the duration
	 */
	public int getDurationMinutes() {
		// Minutes come from the part after the first colon: "1.04:30" gives 30. No colon, or a
		// non-numeric part, gives 0.
		int minutes = 0;
		if( this.duration != null ) {
			String[] durationArray = this.duration.split(":");
			if( durationArray.length > 1 ) {
				try {
					minutes = Integer.parseInt(durationArray[1]);
				}
				catch(NumberFormatException e) {}
			}
		}
		return minutes;
	}
	
	public int getElapsedTime() {
		// Days are counted: "1.04:30" gives 24 * 60 + 4 * 60 + 30 = 1710.
		return getDurationDays() * 24 * 60 + getDurationHours() * 60 + getDurationMinutes();
	}
	
	/**
	 * Method to retrieve the fare matching the given filter; filter 0 picks the lowest available fare.
	 * @param currentFilter
	 * @return PurchaseFare
	 */
	public PurchaseFare getFare( int currentFilter ) {
		// Starts as an empty PurchaseFare, so the result is never null. An unknown filter yields
		// this empty object. So does a requested fare that is missing or has no cache key.
		PurchaseFare filteredFare = new PurchaseFare();
		
		switch(currentFilter) {
		    case 0:
		    	// Seeds the result with the first fare present, in the order advanced, standard,
		    	// web, refundable. The price checks below then start from a real fare rather than
		    	// the empty placeholder.
		    	if( this.getAdvancedPurchaseFare() != null ) {
					filteredFare = this.getAdvancedPurchaseFare();
				}
		    	else if ( this.getStandardFare() != null ) {
    		        filteredFare = this.getStandardFare();
    		    }
    		    else if( this.getWebFare() != null ) {
    		        filteredFare = this.getWebFare();
    		    }
    		    else if( this.getRefundableFare() != null ) {
    		    	filteredFare = this.getRefundableFare();
    		    }
    		    
    		    // Keeps the lowest total. The strict greater-than keeps the earlier fare on a tie.
    		    // With advanced 40, standard 35 and web 35, standard wins. Reordering these checks
    		    // changes which fare wins ties.
    		    if( this.getAdvancedPurchaseFare() != null && filteredFare.getTotal() > this.getAdvancedPurchaseFare().getTotal() ) {
					filteredFare = this.getAdvancedPurchaseFare();
				}
		    	if ( this.getStandardFare() != null && filteredFare.getTotal() > this.getStandardFare().getTotal() ) {
    		        filteredFare = this.getStandardFare();
    		    }
    		    if( this.getWebFare() != null && filteredFare.getTotal() > this.getWebFare().getTotal() ) {
    		        filteredFare = this.getWebFare();
    		    }
    		    if( this.getRefundableFare() != null && filteredFare.getTotal() > this.getRefundableFare().getTotal() ) {
    		    	filteredFare = this.getRefundableFare();
    		    }
    		    break;
		    case 1:
		    	// Filters 1 to 4 each pick one fare type and accept it only when it carries a
		    	// cache key.
		    	if( this.getAdvancedPurchaseFare() != null && this.getAdvancedPurchaseFare().getCacheKey() != null ) {
					filteredFare = this.getAdvancedPurchaseFare();
				}
    		    break;
		    case 2:
		    	if( this.getRefundableFare() != null && this.getRefundableFare().getCacheKey() != null ) {
		    		filteredFare = this.getRefundableFare();
		    	}
    		    break;
		    case 3:
		    	if ( this.getStandardFare() != null && this.getStandardFare().getCacheKey() != null ) {
    		        filteredFare = this.getStandardFare();
    		    }
    		    break;
		    case 4:
		    	if( this.getWebFare() != null && this.getWebFare().getCacheKey() != null ) {
	    		    filteredFare = this.getWebFare();
	    		}
		    	break;
		}
		return filteredFare;
	}
	
	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
	
	/**
	 * @return the numberOfTransfers
	 */
	public int getNumberOfTransfers() {
		return numberOfTransfers;
	}
	
	/**
	 * @return the originName
	 */
	public String getOriginName() {
		return originName;
	}
	
	/**
	 * @return the originState
	 */
	public String getOriginState() {
		return originState;
	}
	
	/**
	 * @return the refundableFare
	 */
	public PurchaseFare getRefundableFare() {
		// Forces refundable to true on every call, so this fare is always flagged refundable
		// whatever the response said.
		if( this.refundableFare != null ) {
			this.refundableFare.setRefundable(true);
		}
		return refundableFare;
	}
	
	/**
	 * Method to return the schedule nbr from the first stop if present in the array.
	 * @return Integer
	 */
	public Integer getScheduleNbr() {
		// Null when there are no stops. Integer.parseInt throws NumberFormatException, uncaught
		// here, if the first stop's schedule number is null or not a plain integer.
		Integer scheduleNbr = null;
		if( this.stops != null && this.stops.size() > 0 ) {
			Segment segment = this.stops.get(0);
			scheduleNbr = Integer.parseInt(segment.getScheduleNumber());
		}
		return scheduleNbr;
	}
	
	/**
	 * @return the standardFare
	 */
	public PurchaseFare getStandardFare() {
		// Same rule as the advance purchase getter: the flag is forced to false on every call.
		if( this.standardFare != null ) {
			this.standardFare.setRefundable(false);
		}
		return standardFare;
	}

	/**
	 * @return the stops
	 */
	public ArrayList<Segment> getStops() {
		return stops;
	}
	
	/**
	 * @return the totalFare as string (cents portion)
	 */
	public String getTotalFareAsCents(PurchaseFare purchaseFare) {
		// A null fare gives "00" without calling Utility.
		String cents = "00";
		if( purchaseFare != null ) {
			cents = Utility.getAsCents(purchaseFare.getTotal());
		}
		return cents;
	}
	
	/**
	 * @return the totalFare as string (dollar portion)
	 */
	public String getTotalFareAsDollar(PurchaseFare purchaseFare) {
		// A null fare gives "0" without calling Utility.
		String dollar = "0";
		if( purchaseFare != null ) {
			dollar = Utility.getAsDollar(purchaseFare.getTotal());
		}
		return dollar;
	}
	
	/**
	 * @return the webFare
	 */
	public PurchaseFare getWebFare() {
		// Same rule as the advance purchase getter: the flag is forced to false on every call.
		if( this.webFare != null ) {
			this.webFare.setRefundable(false);
		}
		return webFare;
	}
	
	public boolean hasMeals() {
		boolean meals = false;
		// True if any stop is a rest stop. Null or empty stops give false.
		if( this.stops != null && this.stops.size() > 0 ) {
			for( Segment segment : this.stops ) {
				if( segment.isReststop() ) {
					meals = true;
				}
			}
		}
		return meals;
	}
	
	public boolean hasTransfers() {
		boolean transfers = false;
		// Derived from the stops, not from numberOfTransfers, so the two can differ if the
		// response does. Null or empty stops give false.
		if( this.stops != null && this.stops.size() > 0 ) {
			for( Segment segment : this.stops ) {
				if( segment.isTransfer() ) {
					transfers = true;
				}
			}
		}
		return transfers;
	}

	/**
	 * @return the available
	 */
	public boolean isAvailable() {
		return available;
	}
	
	/**
	 * @return the express
	 */
	public boolean isExpress() {
		return express;
	}
	
	/**
	 * @param advancedPurchaseFare the advancedPurchaseFare to set
	 */
	public void setAdvancedPurchaseFare(
			PurchaseFare advancedPurchaseFare) {
		this.advancedPurchaseFare = advancedPurchaseFare;
	}
	
	/**
	 * @param available the available to set
	 */
	public void setAvailable(boolean available) {
		this.available = available;
	}

	/**
	 * @param currentFare the currentFare to set
	 */
	public void setCurrentFare(PurchaseFare currentFare) {
		this.currentFare = currentFare;
	}
	
	/**
	 * @param destinationName the destinationName to set
	 */
	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}
	
	/**
	 * @param destinationState the destinationState to set
	 */
	public void setDestinationState(String destinationState) {
		this.destinationState = destinationState;
	}
	
	/**
	 * @param duration the duration to set
	 */
	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * @param express the express to set
	 */
	public void setExpress(boolean express) {
		this.express = express;
	}
	
	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}
	
	/**
	 * @param numberOfTransfers the numberOfTransfers to set
	 */
	public void setNumberOfTransfers(int numberOfTransfers) {
		this.numberOfTransfers = numberOfTransfers;
	}
	
	/**
	 * @param originName the originName to set
	 */
	public void setOriginName(String originName) {
		this.originName = originName;
	}
	
	/**
	 * @param originState the originState to set
	 */
	public void setOriginState(String originState) {
		this.originState = originState;
	}
	
	/**
	 * @param standardFare the standardFare to set
	 */
	public void setStandardFare(PurchaseFare standardFare) {
		this.standardFare = standardFare;
	}

	/**
	 * @param refundableFare the refundableFare to set
	 */
	public void setRefundableFare(PurchaseFare refundableFare) {
		this.refundableFare = refundableFare;
	}
	
	/**
	 * @param stops the stops to set
	 */
	public void setStops(ArrayList<Segment> stops) {
		this.stops = stops;
	}

	/**
	 * @param webFare the webFare to set
	 */
	public void setWebFare(PurchaseFare webFare) {
		this.webFare = webFare;
	}

	/**
	 * @return the seatsAvailable
	 */
	public int getSeatsAvailable() {
		return seatsAvailable;
	}

	/**
	 * @param seatsAvailable the seatsAvailable to set
	 */
	public void setSeatsAvailable(int seatsAvailable) {
		this.seatsAvailable = seatsAvailable;
	}
}
