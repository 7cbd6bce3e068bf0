/*
 * Drives one booked trip's screen from a Ticket. attachView, setTicket and loadTrip must come in
 * that order: loadTrip stores the Context, shows the header at once from the cached ticket, then
 * asks the server for the current trip. When that answer arrives it replaces the ticket and
 * recomputes the check-in menu, bus tracking and cancel modal. The user actions read the same
 * ticket field, so after a refresh or a cancellation they work on the server's copy.
 */
package tripdetail;

import android.app.Activity;
import android.content.Context;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.mytrips.trackmybus.TrackMyBusActivity;

import java.util.Date;

import di.AppComponent;
import homemvp.HomePresenter;
import location.Itinerary;
import location.Passenger;
import segments.Segment;
import session.AccountSession;
import session.SessionData;
import tickets.Ticket;
import trips.TripsService;
import ui.DateUtils;
import ui.MoneyFormatter;

/**
 * One booked trip: loads it afresh from the server and shows its header, tabs and actions. The
 * check-in action follows the check-in window of the direction that departs next: 1 open, 2 not
 * yet open, 3 open with some passengers checked in, 4 none (a cancelled booking, or tickets not
 * sent as e-tickets), 5 everyone checked in (view the e-tickets), 6 closed with nobody checked in.
 */
public class MyTripPresenter {

    /**
     * One hour in milliseconds, used for the ride length and the 24 hour tracking window.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private final TripsService tripsService;
    private MyTripView view;
    private Ticket ticket;
    /**
     * Kept from loadTrip for the member check, saving the trip and opening the bus chooser.
     */
    private Context context;

    public MyTripPresenter(AppComponent component) {
        tripsService = component.get(TripsService.class);
    }

    public void attachView(MyTripView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void loadTrip(Context context) {
        this.context = context;
        show();
        // The header does not wait for the network; only the actions depend on the fresh ticket.
        refresh();
    }

    /** Asks the server for the trip's state now, and shows the actions it allows. */
    public void refresh() {
        // Needs an attached view, since the spinner is set before the call.
        view.setRefreshing(true);
        tripsService.findTrip(ticket.getConfirmationNumber(), ticket.getLastName(), new TripsService.Callback<Ticket>() {
            @Override
            public void onSuccess(Ticket fresh) {
                // After detachView the answer is dropped, and the ticket is not replaced either.
                if (view == null) {
                    return;
                }
                ticket = fresh;
                view.setRefreshing(false);
                updateActions();
            }

            @Override
            public void onError(String errorCode) {
                // On an error the old ticket and the actions shown before stay as they were.
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        });
    }

    private void show() {
        Segment outbound = ticket.getOutbound();
        Date departure = DateUtils.parseApi(outbound.getDepartureTime());
        Date arrival = DateUtils.parseApi(outbound.getArrivalTime());
        view.setupTabs(ticket);
        view.setDepartureDate(DateUtils.formatDate(departure));
        view.showOriginAndDeparture(outbound.getOrigin().getCityState(), DateUtils.formatTime(departure));
        view.showDestination(outbound.getDestination().getCityState(), DateUtils.formatTime(arrival),
                (int) ((arrival.getTime() - departure.getTime()) / HOUR));
        view.showCancelHeader("", ticket.getLastName());
        // A member's own trip gets the save option hidden.
        view.setDetailsVisible(false, isMembersTrip());
    }

    private void updateActions() {
        view.updateCheckInMenu(checkInStatus());
        Segment next = nextSegment();
        long now = System.currentTimeMillis();
        // Tracking turns on from 24 hours before departure until arrival: a bus leaving in 25
        // hours stays off, and one already on the road stays on until it arrives.
        view.setTrackBusEnabled(next != null && time(next.getDepartureTime()) - now <= 24 * HOUR && time(next.getArrivalTime()) > now);
        // Only an unpaid cash booking that is not cancelled gets its cancel modal updated.
        if (ticket.getBookingInfo().isUnpaidCash() && !"Cancelled".equals(ticket.getStatus())) {
            view.updateCancelModal();
        }
    }

    private int checkInStatus() {
        Segment segment = nextSegment();
        // Status 4 comes first, so a cancelled booking shows no check-in, even if passengers were
        // checked in.
        if ("Cancelled".equals(ticket.getStatus()) || !"eticket".equals(ticket.getBookingInfo().getDelivery()) || segment == null) {
            return 4;
        }
        int checkedIn = 0;
        for (Passenger passenger : ticket.getPassengers()) {
            if (segment.isCheckedIn(passenger.getId())) {
                checkedIn++;
            }
        }
        // Everyone checked in wins over any window state; an empty passenger list also counts
        // here, since 0 equals 0.
        if (checkedIn == ticket.getPassengers().size()) {
            return 5;
        } else if (segment.isCheckInOpen()) {
            return checkedIn > 0 ? 3 : 1;
        } else if (segment.getCheckIn().isNotYetOpen()) {
            return 2;
        }
        // The window has closed: if anyone checked in, for example 2 of 3, the e-tickets can be
        // viewed (5); otherwise 6.
        return checkedIn > 0 ? 5 : 6;
    }

    /** The direction that has not arrived yet. */
    private Segment nextSegment() {
        long now = System.currentTimeMillis();
        // The outbound stays next until it arrives, then the return until it arrives; after that
        // there is none.
        if (time(ticket.getOutbound().getArrivalTime()) > now) {
            return ticket.getOutbound();
        }
        return ticket.hasReturn() && time(ticket.getReturn().getArrivalTime()) > now ? ticket.getReturn() : null;
    }

    /** A trip of the signed-in member's account, which needs no saving on the device. */
    private boolean isMembersTrip() {
        SessionData account = AccountSession.from(context).getAccount();
        // Emails are compared ignoring case, and a missing account or email means not the member's
        // trip.
        return account != null && account.getEmail() != null && account.getEmail().equalsIgnoreCase(ticket.getEmail());
    }

    // ---- actions

    public void setTripSaved(boolean saved) {
        MoneyFormatter.setItinerarySaved(context, Itinerary.of(ticket.getConfirmationNumber(), ticket.getLastName()), saved);
    }

    public void cancelTicket() {
        view.setLoadingState(true);
        tripsService.cancelTrip(ticket, new TripsService.Callback<Ticket>() {
            @Override
            public void onSuccess(Ticket cancelled) {
                if (view == null) {
                    return;
                }
                ticket = cancelled;
                view.setLoadingState(false);
                view.onCancelSuccess();
            }

            @Override
            public void onError(String errorCode) {
                if (view == null) {
                    return;
                }
                view.setLoadingState(false);
                view.showCancelFailure(errorCode);
            }
        });
    }

    public void onCheckInSelected() {
        view.openCheckIn(ticket);
    }

    public void onViewTicketSelected() {
        view.openTicketDetail(ticket);
    }

    public void onToStationSelected() {
        // Once both directions have arrived, the map falls back to the outbound origin.
        Segment segment = nextSegment() == null ? ticket.getOutbound() : nextSegment();
        view.openMap(segment.getOrigin().getLatitude(), segment.getOrigin().getLongitude(), segment.getOrigin().getAddress());
    }

    /** One bus: its tracker; a trip with transfers: the choice of bus first. */
    public void onTrackBusSelected() {
        Segment segment = nextSegment();
        if (segment == null) {
            view.showErrorMessage(R.string.bus_tracker_no_trip);
        } else if (segment.getLegs().size() > 1) {
            // The cast requires the Context given to loadTrip to be an Activity.
            TrackMyBusActivity.launch((Activity) context, ticket);
        } else {
            // A single-leg direction opens its one bus directly.
            view.openBusTracker(HomePresenter.busPath(segment.getLegs().get(0)));
        }
    }

    private static long time(String apiTime) {
        Date date = DateUtils.parseApi(apiTime);
        // A time that does not parse counts as 0, so it reads as long past.
        return date == null ? 0 : date.getTime();
    }
}
