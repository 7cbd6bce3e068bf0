package cart;

import java.io.Serializable;

/**
 * A trip a member keeps in the cart, by the ticket (schedule) id it would book.
 */
public class CartItem implements Serializable {

    private final String ticketId;

    public CartItem(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketId() {
        return ticketId;
    }
}
