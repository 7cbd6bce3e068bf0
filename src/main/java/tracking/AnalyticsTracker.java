package tracking;

/**
 * The tracking state of one app session: a message queued for the payment summary. clear() starts
 * a new session of values (the app keeps none); reset() also drops the queued message.
 */
public final class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public void clear() {
    }

    // A message queued for the payment summary ("other details" modal), shown once.
    private boolean pending;
    private String title;
    private String message;
    private String trackingTitle;
    private String url;
    private String buttonText;

    public synchronized void setModal(String title, String message, String trackingTitle, String url, String buttonText) {
        this.title = title;
        this.message = message;
        this.trackingTitle = trackingTitle;
        this.url = url;
        this.buttonText = buttonText;
        pending = true;
    }

    public synchronized boolean isPending() {
        return pending;
    }

    public synchronized void setPending(boolean pending) {
        this.pending = pending;
    }

    public synchronized String getTitle() {
        return title;
    }

    public synchronized String getMessage() {
        return message;
    }

    public synchronized String getTrackingTitle() {
        return trackingTitle;
    }

    public synchronized String getUrl() {
        return url;
    }

    public synchronized String getButtonText() {
        return buttonText;
    }

    /** Starts a new session: no queued message. */
    public synchronized void reset() {
        clear();
        pending = false;
    }
}
