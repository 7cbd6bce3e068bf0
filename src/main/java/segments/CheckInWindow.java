package segments;

import java.io.Serializable;

/**
 * When check-in opens and closes for a direction, and its state now: "open", "notYetOpen" or
 * "closed", as the server computed it from the departure time.
 */
public class CheckInWindow implements Serializable {

    private String status;
    private String opensAt;
    private String closesAt;

    public String getStatus() {
        return status;
    }

    public boolean isOpen() {
        return "open".equals(status);
    }

    public boolean isNotYetOpen() {
        return "notYetOpen".equals(status);
    }

    public String getOpensAt() {
        return opensAt;
    }

    public String getClosesAt() {
        return closesAt;
    }
}
