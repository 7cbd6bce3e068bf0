package items;

import java.util.ArrayList;

import listitems.SectionItem;
import tickets.Ticket;

/**
 * A header of the trips list: one upcoming booking (its confirmation number), or the previous
 * trips (their count). It is shown while it has trips.
 */
public class TripTypeHeaderItem extends SectionItem {

    private final boolean upcoming;
    private final ArrayList<Ticket> trips;

    public TripTypeHeaderItem(boolean upcoming, ArrayList<Ticket> trips) {
        this.upcoming = upcoming;
        this.trips = trips;
        setExpanded(true);
        setActive(!trips.isEmpty());
    }

    public boolean isUpcoming() {
        return upcoming;
    }

    public int getTripCount() {
        return trips.size();
    }

    public ArrayList<Ticket> getTrips() {
        return trips;
    }
}
