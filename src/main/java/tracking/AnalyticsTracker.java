package tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tracking values gathered during one app session; a new session clears them.
 */
public final class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private final List<String> values = new ArrayList<>();

    private AnalyticsTracker() {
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
}
