/*
 * Turns a loaded Ticket into the flat row list for the itinerary view. Each present segment gives
 * a header resource id, then MajorStopItem rows for stops that start or end legs. After the
 * segments come one carrier row per distinct carrier and a fixed icon legend. loadTicket and
 * attachView must both run before loadItinerary, which reads ticket and view without null checks.
 */
package itinerary;

import android.app.Application;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

import di.AppComponent;
import location.SubStop;
import segments.Leg;
import segments.Segment;
import segments.Stop;
import stops.MajorStopItem;
import tickets.Ticket;
import ui.DateUtils;

/**
 * The stops of a trip, direction by direction under a header: the first stop and each leg's last
 * stop (a transfer where the next leg begins), each with the stops the bus makes after it folded
 * under it; then the carriers and what the icons mean.
 */
public class ItineraryPresenter {

    private final Application application;
    private ItineraryView view;
    private Ticket ticket;

    public ItineraryPresenter(AppComponent component) {
        application = component.get(Application.class);
    }

    public void attachView(ItineraryView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void loadItinerary() {
        ArrayList<Object> items = new ArrayList<>();
        ArrayList<String> carriers = new ArrayList<>();
        // Outbound comes before return; a null segment is skipped, so a one-way ticket gives a
        // single header.
        for (Segment segment : new Segment[]{ticket.getOutbound(), ticket.getReturn()}) {
            if (segment == null) {
                continue;
            }
            items.add(segment.isReturn() ? R.string.itinerary_return : R.string.itinerary_outbound);
            ArrayList<Leg> legs = segment.getLegs();
            for (int i = 0; i < legs.size(); i++) {
                Leg leg = legs.get(i);
                ArrayList<Stop> stops = leg.getStops();
                ArrayList<SubStop> subStops = new ArrayList<>();
                // Sub stops exclude a leg's first and last stop: stops A, B, C, D give B and C,
                // and two stops give none. Each leg needs at least one stop.
                for (int s = 1; s < stops.size() - 1; s++) {
                    subStops.add(new SubStop(stops.get(s).getName(), time(stops.get(s).getArrivalTime()), time(stops.get(s).getDepartureTime())));
                }
                Stop first = stops.get(0);
                Stop last = stops.get(stops.size() - 1);
                // Only the first leg adds its first stop, carrying that leg's sub stops; later
                // legs' first stops are covered by the previous leg's transfer row.
                if (i == 0) {
                    items.add(new MajorStopItem(first.getName(), first.getType(), null, time(first.getDepartureTime()),
                            leg.getNumber(), leg.getCarrier(), false, first.hasMeal(), false, subStops));
                }
                // With three legs, i = 0 and 1 are transfers and i = 2 is the final arrival, whose
                // row gets no next departure and no sub stops.
                boolean transfer = i + 1 < legs.size();
                String nextDeparture = transfer ? time(legs.get(i + 1).getDepartureTime()) : null;
                String nextSchedule = transfer ? legs.get(i + 1).getNumber() : leg.getNumber();
                ArrayList<SubStop> nextSubStops = new ArrayList<>();
                if (transfer) {
                    ArrayList<Stop> nextStops = legs.get(i + 1).getStops();
                    for (int s = 1; s < nextStops.size() - 1; s++) {
                        nextSubStops.add(new SubStop(nextStops.get(s).getName(), time(nextStops.get(s).getArrivalTime()),
                                time(nextStops.get(s).getDepartureTime())));
                    }
                }
                items.add(new MajorStopItem(last.getName(), last.getType(), time(last.getArrivalTime()), nextDeparture,
                        nextSchedule, leg.getCarrier(), transfer, last.hasMeal(), false, nextSubStops));
                // Keeps each carrier once, in first-seen order.
                if (!carriers.contains(leg.getCarrier())) {
                    carriers.add(leg.getCarrier());
                }
            }
        }
        for (String carrier : carriers) {
            items.add(new CarrierItem(application.getString(R.string.itinerary_carrier), carrier));
        }
        items.add(R.string.itinerary_icons);
        items.add(new ItineraryIcon(R.drawable.icon_station, application.getString(R.string.itinerary_icon_station)));
        items.add(new ItineraryIcon(R.drawable.icon_curbside, application.getString(R.string.itinerary_icon_curbside)));
        view.showItems(items);
    }

    /**
     * A null API time stays null instead of being parsed.
     */
    private static String time(String apiTime) {
        return apiTime == null ? null : DateUtils.formatTime(DateUtils.parseApi(apiTime));
    }
}
