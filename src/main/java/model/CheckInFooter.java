package model;

/**
 * The check-in button's state: e-tickets not available for the booking, everyone checked in, or
 * check-in closed (not open yet, or over).
 */
public class CheckInFooter {

    private final boolean eticketAvailable;
    private boolean complete;
    private final boolean checkInClosed;

    public CheckInFooter(boolean eticketAvailable, boolean complete, boolean checkInClosed) {
        this.eticketAvailable = eticketAvailable;
        this.complete = complete;
        this.checkInClosed = checkInClosed;
    }

    public boolean isEticketAvailable() {
        return eticketAvailable;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isCheckInClosed() {
        return checkInClosed;
    }
}
