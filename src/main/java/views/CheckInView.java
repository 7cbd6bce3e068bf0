/*
 * The presenter pushes passengers for each direction, the refresh state and errors into the page.
 * It also reads and writes boolean values kept under string flags and leg ids.
 */
package views;

import java.util.ArrayList;

import ticketdata.ETicket;
import tickets.Ticket;

/**
 * A check-in page as its presenter drives it.
 */
public interface CheckInView {

    /**
     * outbound picks which direction's list the passengers fill. The list's element type is left
     * as Object.
     */
    void setPassengers(boolean outbound, ArrayList<Object> passengers, Ticket myTrip);

    void setRefreshing(boolean loading);

    void setSwipeRefreshEnabled(boolean enable);

    void hideFailedView();

    void showError();

    void navigateToTicket(Ticket trip, ETicket eticket, int currentLeg, String confNumber);

    boolean getFlag(String flag);

    void setFlag(String flag, boolean status);

    boolean isPromptSeen(String flag);

    /**
     * The value is keyed by leg id, so each leg keeps its own setting. setShowCount writes the
     * same key.
     */
    boolean isShowCount(String legID);

    void setShowCount(String legID, boolean flag);
}
