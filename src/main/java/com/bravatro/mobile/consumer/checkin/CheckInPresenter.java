/*
 * Builds one direction's check-in page. Call attachView and initialize, then start, which runs
 * loadTrips. loadTrips refetches the trip by confirmation number and last name and replaces the
 * stored ticket. It then turns the ticket into a list of rows: the passenger section, the trip
 * summary, one row per bus leg, and a footer. Tapping a leg fetches that direction's e-tickets for
 * the stored ticket. Both callbacks do nothing once the view is detached.
 */
package com.bravatro.mobile.consumer.checkin;

import java.util.ArrayList;
import java.util.Date;

import di.AppComponent;
import location.Passenger;
import model.CheckInFooter;
import model.CheckInTripInfo;
import schedule.TripSchedule;
import sections.PassengerSection;
import sections.SelectAllItem;
import segments.Leg;
import segments.Segment;
import ticketdata.ETicket;
import tickets.Ticket;
import trips.TripsService;
import ui.DateUtils;
import views.CheckInView;

/**
 * One direction's check-in page: loads the trip's check-in state from the server (who is checked
 * in, whether the window is open) and lays out the passengers, the trip, its buses and the button;
 * a bus's e-tickets open from its row.
 */
public class CheckInPresenter {

    private final TripsService tripsService;
    private CheckInView view;
    private boolean outbound;
    /**
     * Replaced on each successful load, so a later e-ticket request uses the freshest copy of the
     * trip.
     */
    private Ticket myTrip;

    public CheckInPresenter(AppComponent component) {
        tripsService = component.get(TripsService.class);
    }

    public void attachView(CheckInView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void initialize(boolean outbound, Ticket myTrip) {
        this.outbound = outbound;
        this.myTrip = myTrip;
    }

    public void start() {
        loadTrips();
    }

    public void loadTrips() {
        view.setRefreshing(true);
        tripsService.findTrip(myTrip.getConfirmationNumber(), myTrip.getLastName(), new TripsService.Callback<Ticket>() {
            @Override
            public void onSuccess(Ticket ticket) {
                // A reply that arrives after detachView is dropped, as the view is gone.
                if (view == null) {
                    return;
                }
                myTrip = ticket;
                view.setRefreshing(false);
                view.hideFailedView();
                view.setPassengers(outbound, items(ticket), ticket);
            }

            @Override
            public void onError(String errorCode) {
                if (view == null) {
                    return;
                }
                view.setRefreshing(false);
                view.showError();
            }
        });
    }

    private ArrayList<Object> items(Ticket ticket) {
        // This page's segment is getSegment(!outbound). The opposite direction,
        // getSegment(outbound), is used only for round trips.
        Segment segment = ticket.getSegment(!outbound);
        Segment other = ticket.hasReturn() ? ticket.getSegment(outbound) : null;
        ArrayList<Object> items = new ArrayList<>();
        int checkedIn = 0;
        int selectable = 0;
        for (Passenger passenger : ticket.getPassengers()) {
            boolean here = segment.isCheckedIn(passenger.getId());
            boolean there = other != null && other.isCheckedIn(passenger.getId());
            // On the outbound page, departure reflects this segment and arrival the return one. On
            // the return page the two are swapped.
            passenger.setDepartureCheckedIn(outbound ? here : there);
            passenger.setArrivalCheckedIn(outbound ? there : here);
            // Each passenger counts either as checked in on this segment or as still selectable.
            // With 3 passengers and 1 checked in, checkedIn is 1 and selectable is 2.
            checkedIn += here ? 1 : 0;
            selectable += here ? 0 : 1;
        }
        // The last argument is true when this segment has a single bus leg.
        PassengerSection section = new PassengerSection(checkedIn, ticket.getPassengers().size(), segment.getLegs().size() == 1);
        section.getItems().addAll(ticket.getPassengers());
        // The select-all row appears only when at least two passengers can still be chosen.
        if (selectable > 1) {
            section.getItems().add(new SelectAllItem());
        }
        items.add(section);

        Date departure = DateUtils.parseApi(segment.getDepartureTime());
        Date arrival = DateUtils.parseApi(segment.getArrivalTime());
        // The duration is in whole minutes. Departing 09:00 and arriving 13:30 gives 16,200,000 ms
        // divided by 60000, which is 270.
        items.add(new CheckInTripInfo(DateUtils.formatDate(departure), ticket.getConfirmationNumber(), ticket.getPassengers().size(),
                segment.getOrigin().getName(), DateUtils.formatTime(departure), segment.getDestination().getName(),
                DateUtils.formatTime(arrival), (int) ((arrival.getTime() - departure.getTime()) / 60000L)));
        for (Leg leg : segment.getLegs()) {
            // Each bus row is told whether anyone on this segment is already checked in.
            items.add(new TripSchedule(leg.getLegNumber(), leg.getNumber(), leg.getOrigin().getName(),
                    leg.getDestination().getName(), leg.getDepartureTime(), leg.getArrivalTime(), checkedIn > 0));
        }
        // The footer is told three things: whether tickets are delivered as e-tickets, whether
        // every passenger is checked in, and whether the check-in window is closed.
        items.add(new CheckInFooter("eticket".equals(ticket.getBookingInfo().getDelivery()),
                checkedIn == ticket.getPassengers().size(), !segment.isCheckInOpen()));
        return items;
    }

    /** Opens the e-tickets of the bus (leg) whose row was tapped. */
    public void onScheduleChanged(final int legNumber, final String scheduleNumber) {
        // Uses the trip stored by the latest load together with this page's direction.
        tripsService.getETickets(myTrip, outbound, new TripsService.Callback<ETicket>() {
            @Override
            public void onSuccess(ETicket eticket) {
                if (view != null) {
                    view.navigateToTicket(myTrip, eticket, legNumber, scheduleNumber);
                }
            }

            @Override
            public void onError(String errorCode) {
                if (view != null) {
                    view.showError();
                }
            }
        });
    }
}
