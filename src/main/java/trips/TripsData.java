package trips;

import java.util.ArrayList;

import location.CalendarEvent;
import ticketdata.ETicket;
import tickets.Ticket;

/**
 * The data of the trips answers: a member's trips, one trip, stations, or a direction's
 * e-tickets.
 */
public class TripsData {

    private ArrayList<Ticket> trips;
    private Ticket trip;
    private ArrayList<CalendarEvent> stations;
    private ETicket eticket;

    public ArrayList<Ticket> getTrips() {
        return trips;
    }

    public Ticket getTrip() {
        return trip;
    }

    public ArrayList<CalendarEvent> getStations() {
        return stations;
    }

    public ETicket getEticket() {
        return eticket;
    }
}
