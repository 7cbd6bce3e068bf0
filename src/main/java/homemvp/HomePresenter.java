package homemvp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import di.AppComponent;
import segments.Leg;
import segments.Segment;
import session.AccountSession;
import session.SessionData;
import tickets.Ticket;
import tickets.TicketOpener;
import trips.Trip;
import trips.TripsService;
import ui.DateUtils;

/**
 * Chooses the Home card from the sign-in state and the member's trips as the server answers them,
 * against the current time, by the next departure: a guest; no trip within a week; a trip within
 * a week; within 24 hours; within two hours with check-in open (e-ticket check-in); and once a
 * passenger is checked in on it, after check-in.
 */
public class HomePresenter {

    static final long HOUR = 60 * 60 * 1000L;

    private final TripsService tripsService;
    private HomeView view;
    private ArrayList<Ticket> upcoming = new ArrayList<>();
    /** The member whose trips were loaded last; null for a guest. */
    private String loadedFor;

    public HomePresenter(AppComponent component) {
        tripsService = component.get(TripsService.class);
    }

    public void setView(HomeView view) {
        this.view = view;
    }

    public void loadInitialState() {
        reloadTrips(false);
    }

    public void start() {
        updateConnectivity();
    }

    /**
     * The clock has moved on since the card was chosen: choose again from the trips known, or load
     * them again when someone else is signed in now.
     */
    public void resume() {
        updateConnectivity();
        SessionData account = account();
        if (!Objects.equals(account == null ? null : account.getUserId(), loadedFor)) {
            reloadTrips(false);
        } else if (account != null) {
            showState();
        }
    }

    public void refreshHome() {
        reloadTrips(true);
        view.refreshHost();
    }

    /** Loads the member's trips and shows the card; a guest gets the guest card at once. */
    public void reloadTrips(boolean refreshing) {
        final SessionData account = account();
        loadedFor = account == null ? null : account.getUserId();
        if (account == null) {
            upcoming = new ArrayList<>();
            view.clearUpcomingTrips();
            view.showGuest(R.string.home_guest_subtitle);
            view.setRefreshing(false);
            return;
        }
        view.setRefreshing(refreshing);
        tripsService.getMemberTrips(account, new TripsService.Callback<ArrayList<Ticket>>() {
            @Override
            public void onSuccess(ArrayList<Ticket> trips) {
                if (view == null) {
                    return;
                }
                upcoming = new ArrayList<>();
                for (Ticket ticket : trips) {
                    if (!"Cancelled".equalsIgnoreCase(ticket.getStatus()) && nextSegment(ticket) != null) {
                        upcoming.add(ticket);
                    }
                }
                upcoming.sort((a, b) -> Long.compare(departure(nextSegment(a)), departure(nextSegment(b))));
                view.setRefreshing(false);
                showState();
            }

            @Override
            public void onError(String errorCode) {
                if (view == null) {
                    return;
                }
                view.setRefreshing(false);
                showState();
            }
        });
    }

    private void showState() {
        SessionData account = account();
        if (account == null) {
            reloadTrips(false);
            return;
        }
        upcoming.removeIf(ticket -> nextSegment(ticket) == null);
        Context context = view.getAppContext();
        String name = account.getFirstName();
        Ticket next = upcoming.isEmpty() ? null : upcoming.get(0);
        Segment segment = next == null ? null : nextSegment(next);
        long untilDeparture = segment == null ? Long.MAX_VALUE : departure(segment) - System.currentTimeMillis();
        showUpcomingTrips(context);
        if (segment == null || untilDeparture > 7 * 24 * HOUR) {
            view.showNoTrips(R.string.home_no_trips_subtitle, name);
            return;
        }
        Date departure = new Date(departure(segment));
        String date = DateUtils.formatDate(departure);
        String time = DateUtils.formatTime(departure);
        String city = segment.getOrigin().getCityState();
        String schedule = segment.getLegs().get(0).getNumber();
        if (untilDeparture <= 24 * HOUR && segment.hasCheckedIn()) {
            view.showAfterCheckIn();
            view.updateAfterCheckInStatus(name);
            view.updateAfterCheckIn(date, time, city, schedule);
        } else if (untilDeparture <= 2 * HOUR && segment.isCheckInOpen()) {
            view.showETicketCheckIn();
            view.updateETicketStatus(name);
            view.updateETicketCheckIn(date, time, city, schedule);
        } else if (untilDeparture <= 24 * HOUR) {
            int hours = (int) Math.max(1, untilDeparture / HOUR);
            view.showTripWithin24Hrs();
            view.updateTripWithin24Hrs(hours, context.getResources().getQuantityString(R.plurals.hours_unit, hours),
                    segment.getOrigin().getName(), !segment.isCheckInOpen());
            view.updateTripWithin24HrsDetails(date, time, city, schedule);
        } else {
            int days = (int) Math.max(1, untilDeparture / (24 * HOUR));
            view.showTripBetween1Week();
            view.updateTripBetween1WeekTimes(R.string.home_departing_in,
                    context.getResources().getQuantityString(R.plurals.days_count, days, days), name);
            view.updateTripBetween1Week(date, segment.getOrigin().getCityState(), segment.getDestination().getCityState());
        }
        updateConnectivity();
    }

    private void showUpcomingTrips(Context context) {
        ArrayList<Trip> trips = new ArrayList<>();
        for (Ticket ticket : upcoming) {
            Segment segment = nextSegment(ticket);
            trips.add(new Trip(ticket, DateUtils.formatDate(new Date(departure(segment))),
                    segment.getOrigin().getCityState(), segment.getDestination().getCityState()));
        }
        if (trips.isEmpty()) {
            view.clearUpcomingTrips();
            return;
        }
        view.showUpcomingTrips(trips);
        view.setHeaderText(trips.size() > 1 ? R.string.home_upcoming_trips : R.string.home_upcoming_trip);
    }

    private void updateConnectivity() {
        if (view == null || view.getAppContext() == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) view.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        view.updateConnectivity(network != null && network.isConnected());
    }

    // ---- the cards' buttons, all about the next trip

    public void onCheckIn() {
        if (!upcoming.isEmpty()) {
            view.openCheckIn(upcoming.get(0));
        }
    }

    /** The trip's action: check-in while it is open for the next trip, else the trip. */
    public void onTripAction() {
        Segment segment = nextTripSegment();
        if (segment != null && segment.isCheckInOpen()) {
            view.openCheckIn(upcoming.get(0));
        } else if (!upcoming.isEmpty()) {
            view.openMyTrip(upcoming.get(0));
        }
    }

    public void onViewETicket() {
        if (!upcoming.isEmpty()) {
            TicketOpener.INSTANCE.openTicket(view.getAppContext(), upcoming.get(0));
        }
    }

    /** Opens the bus tracker on the next leg's bus. */
    public void trackMyBus() {
        Segment segment = nextTripSegment();
        if (segment != null) {
            view.openBusTracker(busPath(segment.getLegs().get(0)));
        }
    }

    /** The map to the next trip's departure station. */
    public void onGetMeToStation() {
        Segment segment = nextTripSegment();
        if (segment != null) {
            view.onMapError(segment.getOrigin().getAddress());
        }
    }

    /** A destination of the carousel: its page. */
    public void onLocationSelected(String selection) {
        Context context = view.getAppContext();
        for (inspiration.CityInspiration city : inspiration.CityInspiration.getCities()) {
            if (context.getString(city.getNameResource()).equals(selection)) {
                view.openInspirationPage(city.getNameResource(), city.getUrl());
            }
        }
    }

    // ---- helpers

    private SessionData account() {
        return view == null || view.getAppContext() == null ? null : AccountSession.from(view.getAppContext()).getAccount();
    }

    /** The bus position's address on the server, which the bus tracker screen loads. */
    public static String busPath(Leg leg) {
        return "v4/bus?scheduleNumber=" + leg.getNumber() + "&origin=" + leg.getOrigin().getCode()
                + "&departureTime=" + leg.getDepartureTime();
    }

    /** The next trip's direction that departs next, or null when there is none. */
    private Segment nextTripSegment() {
        return upcoming.isEmpty() ? null : nextSegment(upcoming.get(0));
    }

    /** The trip's direction that departs next, or null when both have departed. */
    static Segment nextSegment(Ticket ticket) {
        long now = System.currentTimeMillis();
        if (departure(ticket.getOutbound()) > now) {
            return ticket.getOutbound();
        }
        if (ticket.hasReturn() && departure(ticket.getReturn()) > now) {
            return ticket.getReturn();
        }
        return null;
    }

    static long departure(Segment segment) {
        Date date = DateUtils.parseApi(segment.getDepartureTime());
        return date == null ? 0 : date.getTime();
    }
}
