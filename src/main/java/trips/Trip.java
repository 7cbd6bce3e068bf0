/*
 * Holds one trip card's fixed display texts next to its booking. Equality and hashing go by the
 * booking's ID and the departure date text, so two directions of one booking are separate trips,
 * while the same direction built twice is one.
 */
package trips;

import java.io.Serializable;

import tickets.Ticket;

/**
 * One upcoming trip as the Home pager shows it: the departure date and the two cities, with the
 * booking it belongs to.
 */
public class Trip implements Serializable {

    /**
     * getId() on this ticket must not return null, since equals and hashCode call methods on it.
     */
    private final Ticket ticket;
    private final String departureDate;
    private final String departCityState;
    private final String destinationCityState;

    public Trip(Ticket ticket, String departureDate, String departCityState, String destinationCityState) {
        this.ticket = ticket;
        this.departureDate = departureDate;
        this.departCityState = departCityState;
        this.destinationCityState = destinationCityState;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartCityState() {
        return departCityState;
    }

    public String getDestinationCityState() {
        return destinationCityState;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Trip)) {
            return false;
        }
        Trip trip = (Trip) other;
        // Equal only with the same ticket ID and the same date text; the two cities are not
        // compared, and null or any other type gives false.
        return ticket.getId().equals(trip.ticket.getId()) && departureDate.equals(trip.departureDate);
    }

    @Override
    public int hashCode() {
        // Hashes only the ticket ID, which equal trips share; the two directions of one booking
        // get the same hash but stay unequal.
        return ticket.getId().hashCode();
    }
}
