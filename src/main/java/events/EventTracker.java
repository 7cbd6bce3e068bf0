package events;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tracking values gathered during one app session; a new session clears them.
 */
public final class EventTracker {

    public static final EventTracker INSTANCE = new EventTracker();

    private final List<String> values = new ArrayList<>();

    private EventTracker() {
    }

    public synchronized void add(String value) {
        values.add(value);
    }

    public synchronized List<String> getValues() {
        return new ArrayList<>(values);
    }

    public synchronized void clear() {
        values.clear();
    }

    // Booking and purchase
    /** Starts a new session's values (the same as clear). */
    public void reset() {
        clear();
    }
}
