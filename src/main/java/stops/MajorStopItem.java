/*
 * Holds one stop's display data for a stop list: its name, station type, times, schedule number,
 * carrier, three flags and the sub-stops that follow it. Everything except arrowUp is fixed at
 * construction and only read through getters. arrowUp is the one piece of mutable state, holding
 * the item's expanded or collapsed state between redraws.
 */
package stops;

import java.util.ArrayList;

import location.SubStop;

/**
 * A stop of an itinerary where a leg starts or ends, with the stops the bus makes before the next
 * one (shown while the arrow is up).
 */
public class MajorStopItem {

    private final String stopName;
    private final String stationType;
    private final String arrivalTime;
    private final String departureTime;
    private final String scheduleNumber;
    private final String carrier;
    private final boolean transfer;
    private final boolean food;
    private final boolean express;
    /**
     * Stored as the reference passed in, not copied, so later changes the caller makes to that
     * list show through getSubStops.
     */
    private final ArrayList<SubStop> subStops;
    /**
     * Starts false, Java's default for boolean fields, so every item begins with the arrow down.
     */
    private boolean arrowUp;

    /**
     * Every argument is stored exactly as given, with no null or empty checks.
     */
    public MajorStopItem(String stopName, String stationType, String arrivalTime, String departureTime, String scheduleNumber,
                         String carrier, boolean transfer, boolean food, boolean express, ArrayList<SubStop> subStops) {
        this.stopName = stopName;
        this.stationType = stationType;
        this.arrivalTime = arrivalTime;
        this.departureTime = departureTime;
        this.scheduleNumber = scheduleNumber;
        this.carrier = carrier;
        this.transfer = transfer;
        this.food = food;
        this.express = express;
        this.subStops = subStops;
    }

    public String getStopName() {
        return stopName;
    }

    public String getStationType() {
        return stationType;
    }

    /** Null at the first stop. */
    public String getArrivalTime() {
        return arrivalTime;
    }

    /** Null at the last stop. */
    public String getDepartureTime() {
        return departureTime;
    }

    public String getScheduleNumber() {
        return scheduleNumber;
    }

    public String getCarrier() {
        return carrier;
    }

    public boolean isTransfer() {
        return transfer;
    }

    public boolean isFood() {
        return food;
    }

    public boolean isExpress() {
        return express;
    }

    public ArrayList<SubStop> getSubStops() {
        return subStops;
    }

    public boolean isArrowUp() {
        return arrowUp;
    }

    /**
     * Only callers change this; the item never derives it from subStops or any other field.
     */
    public void setArrowUp(boolean arrowUp) {
        this.arrowUp = arrowUp;
    }
}
