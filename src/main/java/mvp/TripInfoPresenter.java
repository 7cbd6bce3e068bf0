/*
 * Fills the trip info tab from one ticket. After setTicket and attachView, loadTripInfo reads the
 * outbound segment's legs, times and stops, and the ticket's passengers and status, then pushes
 * each result to the view. The click handlers also need a ticket set and a view attached.
 * detachView leaves the view null until the next attachView.
 */
package mvp;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import di.AppComponent;
import location.CalendarEvent;
import location.Passenger;
import segments.Leg;
import segments.Segment;
import tickets.Ticket;
import ui.DateUtils;
import ui.StringUtils;

/**
 * The trip info tab: the journey time and transfers of the outbound direction, whether a passenger
 * travels with assistance, whether the trip crosses a border, and the pages its links open.
 */
public class TripInfoPresenter {

    private static final String INFO_PAGES = "https://mobile.coachline.example/travel-info/";

    /**
     * Two-letter codes that are checked against the last word of each stop's city-state text.
     */
    private static final Set<String> US_STATES = new HashSet<>(Arrays.asList(
            "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL",
            "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE",
            "NV", "NH", "NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD",
            "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI", "WY"));

    private TripInfoView view;
    private Ticket ticket;

    public TripInfoPresenter(AppComponent component) {
    }

    public void attachView(TripInfoView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void loadTripInfo() {
        Segment outbound = ticket.getOutbound();
        // One fewer than the legs: three legs give two transfers, and one leg gives none.
        int transfers = outbound.getLegs().size() - 1;
        Date departure = DateUtils.parseApi(outbound.getDepartureTime());
        Date arrival = DateUtils.parseApi(outbound.getArrivalTime());
        // When either time fails to parse, only the transfer count reaches the view and no journey
        // time is set.
        if (departure == null || arrival == null) {
            view.showTransferCount(transfers);
        } else {
            // Whole minutes, truncated: 08:00 to 11:45 is 225 minutes, shown as "3 h 45 min".
            long minutes = (arrival.getTime() - departure.getTime()) / 60000L;
            view.setJourneyTime(minutes / 60 + " h " + minutes % 60 + " min");
            view.setDuration(minutes / 60 + " h " + minutes % 60 + " min", transfers);
        }
        view.setMapUrl("");
        boolean assistance = false;
        for (Passenger passenger : ticket.getPassengers()) {
            // Becomes true once any passenger has a non-empty assistance type, and later
            // passengers cannot clear it.
            assistance |= !StringUtils.isEmpty(passenger.getAssistanceType());
        }
        view.setDisabilityVisible(assistance);
        view.setTravelerInfoVisible(crossesBorder(outbound));
        if ("Cancelled".equals(ticket.getStatus())) {
            view.disableViewItinerary();
        }
    }

    /** A stop outside the states of the trip's origin country (two-letter US state codes). */
    private static boolean crossesBorder(Segment segment) {
        // Returns at the first unknown code; a segment without stops gives false.
        for (Leg leg : segment.getLegs()) {
            for (CalendarEvent stop : leg.getStops()) {
                String cityState = stop.getCityState();
                // Takes the text after the last space; with no space, lastIndexOf gives -1, so the
                // whole string is checked.
                String state = cityState.substring(cityState.lastIndexOf(' ') + 1);
                if (!US_STATES.contains(state)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onAddToCalendarClick() {
        view.addToCalendar(ticket.getOrigin());
    }

    public void onViewAllFeesClick() {
        view.openWebPage(INFO_PAGES + "fees", "Web - Fees");
    }

    public void onDisabilityLinkClick() {
        view.openWebPage(INFO_PAGES + "accessibility", "Web - Accessibility");
    }

    public void onViewInfoLinkClick() {
        view.openWebPage(INFO_PAGES + "travel-documents", "Web - Travel Documents");
    }
}
