package navigation;

import androidx.appcompat.widget.Toolbar;
import model.AppParameters;
import di.AppComponent;

/**
 * What a host activity hands to the screens it shows.
 */
public interface ComponentProvider {

    // Home, trips and check-in
    default Navigator getNavigator() {
        return Navigator.INSTANCE;
    }

    // Booking and purchase
    AppComponent getViewComponent();

    /** The trip being searched and booked in this host. */
    AppParameters getTripSearch();

    AppParameters provideBooking();

    ComponentProvider provideComponent();

    Toolbar getToolbar();

    // Rewards and sign-in
    di.AppComponent getComponent();
}
