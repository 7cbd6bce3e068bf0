/*
 * Adapts a MenuItem.OnActionExpandListener so that each expand or collapse event reaches the
 * wrapped listener with the item returned by wrapper.k, not the item the menu passed in. The
 * wrapped listener's boolean answer is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionViewExpandListener implements MenuItem.OnActionExpandListener {
    public final androidx.appcompat.view.menu.a wrapper;
    public final MenuItem.OnActionExpandListener listener;

    public ActionViewExpandListener(androidx.appcompat.view.menu.a wrapper, MenuItem.OnActionExpandListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem translatedItem = wrapper.k(item);
        return listener.onMenuItemActionCollapse(translatedItem);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem translatedItem = wrapper.k(item);
        return listener.onMenuItemActionExpand(translatedItem);
    }
}
