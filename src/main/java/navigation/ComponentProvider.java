package navigation;

/**
 * What a host activity hands to the screens it shows.
 */
public interface ComponentProvider {

    // Home, trips and check-in
    default Navigator getNavigator() {
        return Navigator.INSTANCE;
    }


    // Booking and purchase

    // Rewards and sign-in
    di.AppComponent getComponent();

    // Reminders and push
}
