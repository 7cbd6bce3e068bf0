package stationdata;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import di.AppComponent;
import location.CalendarEvent;
import segments.Leg;
import segments.Segment;
import tickets.Ticket;
import trips.TripsService;

/**
 * The stations tab: the stations where the trip's buses leave and arrive, with address, hours and
 * coordinates from the server; the departure station open, the others as accordions.
 */
public class StationInfoPresenter {

    private final TripsService tripsService;
    private StationInfoView view;
    private final ArrayList<Object> items = new ArrayList<>();

    public StationInfoPresenter(AppComponent component) {
        tripsService = component.get(TripsService.class);
    }

    public void attachView(StationInfoView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadStations(Ticket ticket) {
        LinkedHashSet<String> codes = new LinkedHashSet<>();
        for (Segment segment : new Segment[]{ticket.getOutbound(), ticket.getReturn()}) {
            if (segment == null) {
                continue;
            }
            for (Leg leg : segment.getLegs()) {
                codes.add(leg.getOrigin().getCode());
                codes.add(leg.getDestination().getCode());
            }
        }
        tripsService.getStations(String.join(",", codes), new TripsService.Callback<ArrayList<CalendarEvent>>() {
            @Override
            public void onSuccess(ArrayList<CalendarEvent> stations) {
                if (view == null || stations.isEmpty()) {
                    return;
                }
                items.clear();
                items.add(new DepartureItem(stations.get(0)));
                for (int i = 1; i < stations.size(); i++) {
                    items.add(new AccordionItem(stations.get(i)));
                }
                view.showStations(items);
            }

            @Override
            public void onError(String errorCode) {
                // the tab stays empty; a refresh of the trip loads it again
            }
        });
    }

    /** Opens or closes the station at the position. */
    public void toggleAccordion(int position) {
        if (position < 0 || position >= items.size() || !(items.get(position) instanceof AccordionItem)) {
            return;
        }
        AccordionItem accordion = (AccordionItem) items.get(position);
        accordion.setExpanded(!accordion.isExpanded());
        view.toggleItem(position);
        view.scrollToPosition(0, accordion.isExpanded() ? position + 1 : position);
    }
}
