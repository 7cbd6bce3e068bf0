package navigation;

/**
 * What a tab screen tells the activity that hosts it.
 */
public interface HostCallbacks {

    /** The member's trips changed, so the host's trip count is out of date. */
    void onTripsChanged();

    /** Brings the host's own state (its trip count) up to date. */
    default void refresh() {
        onTripsChanged();
    }

    /** The tab screen went to the background; hosts with nothing to update keep this default. */
    default void onFragmentPaused() {
    }
}
