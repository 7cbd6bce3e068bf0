/*
 * Builds the track-my-bus list from one ticket: a header for the current direction, then one row
 * per leg, each marked trackable or not. It also turns a chosen row into a bus tracker path.
 * setTicket and attachView must come before loadSchedule.
 */
package bustracker;

import java.util.ArrayList;
import java.util.Date;

import model.CalendarDate;
import segments.Leg;
import segments.Segment;
import tickets.Ticket;
import ui.DateUtils;

/**
 * The buses of the trip's direction that has not arrived yet; choosing one opens the bus tracker
 * on it.
 */
public class TrackMyBusPresenter {

    /**
     * One hour in milliseconds, 3,600,000.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private TrackMyBusView view;
    private Ticket ticket;

    public void attachView(TrackMyBusView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void loadSchedule() {
        long now = System.currentTimeMillis();
        Segment segment = ticket.getOutbound();
        // The return is used only once the outbound arrival is strictly before now.
        if (ticket.hasReturn() && DateUtils.parseApi(segment.getArrivalTime()).getTime() < now) {
            segment = ticket.getReturn();
        }
        Date departure = DateUtils.parseApi(segment.getDepartureTime());
        ArrayList<Object> items = new ArrayList<>();
        items.add(new TrackMyBusHeaderModel(DateUtils.formatDate(departure), segment.getOrigin().getCityState(),
                segment.getDestination().getCityState(), DateUtils.formatTime(departure),
                DateUtils.formatTime(DateUtils.parseApi(segment.getArrivalTime()))));
        for (Leg leg : segment.getLegs()) {
            long leaves = DateUtils.parseApi(leg.getDepartureTime()).getTime();
            long arrives = DateUtils.parseApi(leg.getArrivalTime()).getTime();
            // A leg is trackable when it leaves within 24 hours (or has already left) and has not
            // arrived. A leg leaving in 30 hours is not trackable; one that left 2 hours ago and
            // arrives in 1 hour is.
            items.add(new TrackMyBusScheduleModel(leg, leaves - now <= 24 * HOUR && arrives > now));
        }
        view.showTrackingItems(items);
    }

    public void onScheduleSelected(String scheduleNumber, String departureCity, String destinationCity, CalendarDate date,
                                   String departureTime, String arrivalTime, String arrivalDate) {
        // The path carries the schedule number, departure city and departure time as query values.
        view.openBusTracker("v4/bus?scheduleNumber=" + scheduleNumber + "&origin=" + departureCity
                + "&departureTime=" + departureTime);
    }
}
