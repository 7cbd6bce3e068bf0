/*
 * Wraps one list, stored by reference exactly as passed, with no null check.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder {
    public final List items;

    public ItemListHolder(List items) {
        this.items = items;
    }
}
