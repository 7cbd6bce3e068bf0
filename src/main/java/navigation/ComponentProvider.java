package navigation;

import androidx.appcompat.widget.Toolbar;
import di.ScreenComponent;
import model.AppParameters;
import di.AppComponent;

/**
 * What a host activity hands to the screens it shows.
 */
public interface ComponentProvider {

    // Home, trips and check-in

    // Booking and purchase
    AppComponent getViewComponent();
    ScreenComponent getComponent();
    /** The trip being searched and booked in this host. */
    AppParameters getTripSearch();

    AppParameters provideBooking();

    ComponentProvider provideComponent();

    Toolbar getToolbar();

    // Rewards and sign-in

    // Reminders and push
}
