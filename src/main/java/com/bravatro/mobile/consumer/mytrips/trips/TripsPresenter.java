/*
 * Merges two sources of trips by confirmation number, with the member's bookings first: the
 * bookings fetched through TripsService, and the device-saved itineraries, each looked up by
 * confirmation number and last name. show() rebuilds everything from the fields each time. It
 * drops tickets whose id is in cancelledTrips, splits the rest by arrival time against now, sorts
 * both groups, and builds the row items along with the shown list that row positions index into.
 * Every load and find path ends in show(), which does nothing while no view is attached. loadTrips
 * and findTrip read the view before any callback, so attachView must come first.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import di.AppComponent;
import items.FindTripHeaderItem;
import items.FindTripItem;
import items.TripTypeHeaderItem;
import location.Itinerary;
import model.TripItem;
import prefs.NotificationPrefs;
import segments.Segment;
import session.AccountSession;
import session.SessionData;
import tickets.Ticket;
import trips.TripsService;
import ui.DateUtils;
import ui.MoneyFormatter;

/**
 * The trips list: the signed-in member's bookings (loadTrips) and the trips found by confirmation
 * number and saved on this device (loadTickets), upcoming ones in departure order, each under its
 * own header, then the previous trips, then the find-a-trip form. Bookings cancelled on this
 * device are left out.
 */
public class TripsPresenter {

    private final TripsService tripsService;
    private TripsView view;
    /**
     * Each loadTrips result replaces this list whole. It is emptied when no account is signed in
     * and kept as it was on a service error.
     */
    private ArrayList<Ticket> memberTrips = new ArrayList<>();
    /**
     * Replaced once every itinerary lookup in loadTickets has answered, and appended to by each
     * successful findTrip.
     */
    private ArrayList<Ticket> savedTrips = new ArrayList<>();
    private List<Itinerary> itineraries = new ArrayList<>();
    /**
     * These ids are matched against Ticket.getId, not the confirmation number. A null set passed
     * to setCancelledTrips becomes an empty one.
     */
    private Set<String> cancelledTrips = new HashSet<>();
    /** The trips as the list shows them; a row's position indexes this list. */
    private final ArrayList<Ticket> shown = new ArrayList<>();
    private final FindTripItem findTripItem = new FindTripItem();
    /**
     * The header is built around the form item, and show() adds the form row only while this
     * header is expanded.
     */
    private final FindTripHeaderItem findTripHeader = new FindTripHeaderItem(findTripItem);

    public TripsPresenter(AppComponent component) {
        tripsService = component.get(TripsService.class);
    }

    public void attachView(TripsView view) {
        this.view = view;
        view.onPresenterStart();
    }

    public void detachView() {
        view = null;
    }

    public void setCancelledTrips(Set<String> tripIds) {
        cancelledTrips = tripIds == null ? new HashSet<>() : tripIds;
    }

    public void setItineraries(List<Itinerary> itineraries) {
        this.itineraries = itineraries;
    }

    /** The signed-in member's bookings. */
    public void loadTrips() {
        SessionData account = AccountSession.from(view.getActivityContext()).getAccount();
        // When signed out, the member list is cleared and redrawn at once, with no service call
        // and no refresh indicator.
        if (account == null) {
            memberTrips = new ArrayList<>();
            show();
            return;
        }
        view.showRefreshing();
        tripsService.getMemberTrips(account, new TripsService.Callback<ArrayList<Ticket>>() {
            @Override
            public void onSuccess(ArrayList<Ticket> trips) {
                memberTrips = trips;
                show();
                if (view != null) {
                    // This runs only after show(), and is skipped if the view was detached before
                    // the answer arrived.
                    view.refreshIfSignedIn();
                }
            }

            @Override
            public void onError(String errorCode) {
                // The member list keeps its previous value, so the redraw shows the last bookings
                // loaded.
                show();
            }
        });
    }

    /** The trips saved on this device. */
    public void loadTickets() {
        final ArrayList<Ticket> loaded = new ArrayList<>();
        // A one-element array lets the anonymous callbacks count down the replies still due. The
        // count starts at the number of itineraries.
        final int[] pending = {itineraries.size()};
        // With no itineraries, no callback will ever come, so the empty result is shown here and
        // the loop below runs zero times.
        if (pending[0] == 0) {
            savedTrips = loaded;
            show();
        }
        for (Itinerary itinerary : itineraries) {
            tripsService.findTrip(itinerary.getConfirmationNumber(), itinerary.getLastName(), new TripsService.Callback<Ticket>() {
                @Override
                public void onSuccess(Ticket ticket) {
                    loaded.add(ticket);
                    done();
                }

                @Override
                public void onError(String errorCode) {
                    done();
                }

                private void done() {
                    // Success and failure both count down. With three itineraries, the list is
                    // shown once, after the third reply, and holds only the tickets that were
                    // found.
                    if (--pending[0] == 0) {
                        savedTrips = loaded;
                        show();
                    }
                }
            });
        }
    }

    /** Looks a trip up by its confirmation number and last name, and saves it on this device. */
    public void findTrip(final String confirmationNumber, final String lastName) {
        findTripItem.setError(null);
        // The check runs against the merged list and ignores case. Entering ABC123 when abc123 is
        // already listed sets the error and skips the service call.
        for (Ticket ticket : all()) {
            if (ticket.getConfirmationNumber().equalsIgnoreCase(confirmationNumber)) {
                findTripItem.setError("Trip already added to device");
                show();
                return;
            }
        }
        view.showRefreshing();
        tripsService.findTrip(confirmationNumber, lastName, new TripsService.Callback<Ticket>() {
            @Override
            public void onSuccess(Ticket ticket) {
                // A reply after detachView is dropped entirely: nothing is saved and the form
                // keeps its values.
                if (view == null) {
                    return;
                }
                // The itinerary is stored on the device and the in-memory list is reread from
                // storage, so the next loadTickets looks this trip up again.
                MoneyFormatter.setItinerarySaved(view.getActivityContext(), Itinerary.of(ticket.getConfirmationNumber(), lastName), true);
                itineraries = MoneyFormatter.getItineraries(view.getActivityContext());
                savedTrips.add(ticket);
                // The fields are cleared only on success, so after an error the typed values stay
                // next to the error message.
                findTripItem.setConfirmationNumber("");
                findTripItem.setLastName("");
                show();
            }

            @Override
            public void onError(String errorCode) {
                findTripItem.setError(errorCode);
                show();
            }
        });
    }

    public void onTripSelected(int position, boolean isReturn, int status) {
        // Positions outside shown are ignored. The position is the index that addRows recorded in
        // each TripItem.
        if (position >= 0 && position < shown.size()) {
            view.openTripDetail(shown.get(position), position);
        }
    }

    private ArrayList<Ticket> all() {
        // Member tickets come first. A saved ticket is added only when no ticket already in the
        // list, member or earlier saved, has exactly the same confirmation number, case included.
        ArrayList<Ticket> all = new ArrayList<>(memberTrips);
        for (Ticket saved : savedTrips) {
            boolean known = false;
            for (Ticket ticket : all) {
                known |= ticket.getConfirmationNumber().equals(saved.getConfirmationNumber());
            }
            if (!known) {
                all.add(saved);
            }
        }
        return all;
    }

    private void show() {
        if (view == null) {
            return;
        }
        long now = System.currentTimeMillis();
        ArrayList<Ticket> upcoming = new ArrayList<>();
        ArrayList<Ticket> previous = new ArrayList<>();
        for (Ticket ticket : all()) {
            if (cancelledTrips.contains(ticket.getId())) {
                continue;
            }
            // A trip counts as upcoming while the arrival time of getSegment(true) lies after now.
            // An arrival that fails to parse becomes 0, so that trip counts as previous.
            Segment last = ticket.getSegment(true);
            if (time(last.getArrivalTime()) > now) {
                upcoming.add(ticket);
            } else {
                previous.add(ticket);
            }
        }
        // Both sorts use the outbound departure time: upcoming trips run soonest first, and
        // previous trips run latest first.
        upcoming.sort((a, b) -> Long.compare(time(a.getOutbound().getDepartureTime()), time(b.getOutbound().getDepartureTime())));
        previous.sort((a, b) -> Long.compare(time(b.getOutbound().getDepartureTime()), time(a.getOutbound().getDepartureTime())));

        shown.clear();
        ArrayList<Object> items = new ArrayList<>();
        // The notification prompt row always comes first, ahead of any trip.
        items.add(NotificationPrefs.INSTANCE);
        ArrayList<String> upcomingIds = new ArrayList<>();
        for (Ticket ticket : upcoming) {
            ArrayList<Ticket> one = new ArrayList<>();
            one.add(ticket);
            // Each upcoming trip gets a header of its own that holds only that ticket. All
            // previous trips share one header, which is added only when there is at least one
            // previous trip.
            items.add(new TripTypeHeaderItem(true, one));
            addRows(items, ticket);
            upcomingIds.add(ticket.getConfirmationNumber());
        }
        if (!previous.isEmpty()) {
            items.add(new TripTypeHeaderItem(false, previous));
            for (Ticket ticket : previous) {
                addRows(items, ticket);
            }
        }
        items.add(findTripHeader);
        if (findTripHeader.isExpanded()) {
            items.add(findTripItem);
        }
        // On every redraw, the upcoming confirmation numbers are saved under upcoming_trips as a
        // JSON array, in the order shown. The array is empty when no trip is upcoming.
        MoneyFormatter.putPref(view.getActivityContext(), "upcoming_trips", new Gson().toJson(upcomingIds));
        view.showTrips(items);
    }

    private void addRows(ArrayList<Object> items, Ticket ticket) {
        // The ticket's index in shown becomes the row position. The outbound and return rows both
        // carry it, so a tap on either row opens the same ticket.
        int position = shown.size();
        shown.add(ticket);
        items.add(row(position, ticket, ticket.getOutbound(), false));
        if (ticket.hasReturn()) {
            items.add(row(position, ticket, ticket.getReturn(), true));
        }
    }

    private static TripItem row(int position, Ticket ticket, Segment segment, boolean isReturn) {
        // The row label is the formatted departure date, a comma, then the formatted departure
        // time.
        Date departure = DateUtils.parseApi(segment.getDepartureTime());
        return new TripItem(position, isReturn, segment.getOrigin().getCityState(), segment.getDestination().getCityState(),
                DateUtils.formatDate(departure) + ", " + DateUtils.formatTime(departure), ticket.getStatus());
    }

    private static long time(String apiTime) {
        Date date = DateUtils.parseApi(apiTime);
        // A time that fails to parse becomes 0, which sorts before every parsed time.
        return date == null ? 0 : date.getTime();
    }
}
