package events;

/**
 * The tracking state of one app session. The app keeps no values here, so starting a new session
 * (clear, reset) has nothing to drop.
 */
public final class EventTracker {

    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public void clear() {
    }

    /** Starts a new session (the same as clear). */
    public void reset() {
        clear();
    }
}
