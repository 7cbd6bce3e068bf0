/*
 * Wraps one leg as a row of the track-my-bus list. The number, stations and times are read from
 * the leg on each call. Trackability is fixed once, when TrackMyBusPresenter builds the row.
 */
package bustracker;

import model.CalendarDate;
import segments.Leg;

/**
 * One bus of the direction. It can be tracked from 24 hours before it leaves until it arrives.
 */
public class TrackMyBusScheduleModel {

    private final Leg leg;
    private final boolean trackable;

    public TrackMyBusScheduleModel(Leg leg, boolean trackable) {
        this.leg = leg;
        this.trackable = trackable;
    }

    public String getScheduleNumber() {
        return leg.getNumber();
    }

    public String getDepartureCityState() {
        return leg.getOrigin().getCityState();
    }

    public String getArrivalCityState() {
        return leg.getDestination().getCityState();
    }

    /** The station code the bus leaves from. */
    public String getDepartureCity() {
        return leg.getOrigin().getCode();
    }

    /**
     * Gives the destination station code, the same way getDepartureCity gives the origin's.
     */
    public String getDestinationCity() {
        return leg.getDestination().getCode();
    }

    public CalendarDate getDate() {
        // Builds a new CalendarDate from the leg's departure time on each call.
        return new CalendarDate(ui.DateUtils.parseDate(leg.getDepartureTime()));
    }

    public String getDepartureTime() {
        return leg.getDepartureTime();
    }

    public String getArrivalTime() {
        return leg.getArrivalTime();
    }

    /**
     * Returns the full arrival time string, the same value as getArrivalTime.
     */
    public String getArrivalDate() {
        return leg.getArrivalTime();
    }

    public boolean isTrackable() {
        return trackable;
    }
}
