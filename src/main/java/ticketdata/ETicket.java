package ticketdata;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The e-tickets of one direction of a booking: one item per checked-in passenger and leg.
 */
public class ETicket implements Serializable {

    private String confirmationNumber;
    private String direction;
    private ArrayList<ETicketItem> items;

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getDirection() {
        return direction;
    }

    public ArrayList<ETicketItem> getItems() {
        return items;
    }
}
