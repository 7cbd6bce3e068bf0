/*
 * A serializable list of cart items whose list can be replaced only from within the session
 * package, as SessionData does.
 */
package session;

import java.io.Serializable;
import java.util.ArrayList;

import cart.CartItem;

/**
 * A member's cart of trips not yet bought.
 */
public class Cart implements Serializable {

    private ArrayList<CartItem> items = new ArrayList<>();

    public ArrayList<CartItem> getItems() {
        return items;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public CartItem getItem(int index) {
        return items.get(index);
    }

    void setItems(ArrayList<CartItem> items) {
        this.items = items;
    }
}
