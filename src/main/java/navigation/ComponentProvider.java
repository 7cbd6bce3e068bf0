package navigation;

import androidx.appcompat.widget.Toolbar;
import model.AppParameters;
import di.AppComponent;

/**
 * What a host activity hands to the screens it shows.
 */
public interface ComponentProvider {

    default Navigator getNavigator() {
        return Navigator.INSTANCE;
    }

    AppComponent getViewComponent();

    /** The trip being searched and booked in this host. */
    AppParameters getTripSearch();

    AppParameters provideBooking();

    ComponentProvider provideComponent();

    Toolbar getToolbar();

    di.AppComponent getComponent();
}
