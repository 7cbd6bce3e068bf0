package tracking;

/**
 * The tracking state of one app session. The app keeps no values here, so starting a new session
 * (clear, reset) has nothing to drop.
 */
public final class SessionTracker {

    public static final SessionTracker INSTANCE = new SessionTracker();

    private SessionTracker() {
    }

    public void clear() {
    }

    /** Starts a new session (the same as clear). */
    public void reset() {
        clear();
    }
}
