/*
 * Wraps a ticket list as a TicketState whose equality and hash code come from that list, and whose
 * toString renders it as Available(tickets=...).
 */
package unnamed;

import java.util.ArrayList;

public final class AvailableTickets implements TicketState {
    public final ArrayList tickets;

    public AvailableTickets(ArrayList ticketList) {
        this.tickets = ticketList;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise only another AvailableTickets with an
        // equal list matches, and the list must be non-null.
        if (this != other) {
            if (other instanceof AvailableTickets) {
                AvailableTickets availableTickets = (AvailableTickets) other;
                if (tickets.equals(availableTickets.tickets)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return tickets.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtil.surroundValue("Available(tickets=", ")", tickets);
    }
}
