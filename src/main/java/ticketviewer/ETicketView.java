/*
 * Declares every call that fills one e-ticket page: the passenger and their place in the list, the
 * boarding group, the route, schedule and gate, the fare, the reward ID, the barcode or its error,
 * the check-in button with its shake, and two modals. Several elements come as show and hide
 * pairs, one call for each state.
 */
package ticketviewer;

import android.graphics.Bitmap;

import fare.FareInfo;

/**
 * One e-ticket page as its presenter drives it.
 */
public interface ETicketView {

    void setPassengerName(String name);

    /**
     * position and total place this passenger among all passengers on the ticket, such as 2 of 3.
     */
    void setPassengerPosition(int position, int total);

    void showWheelchair();

    void showSpecialNeed(String need);

    void hideWheelchair();

    void showPriorityBoarding();

    void showGeneralBoarding();

    void setSuperNumber(String superNumber);

    void setDepartureLabel(String label);

    void setArrivalLabel(String label);

    void setScheduleTrack(String schedule);

    void setScheduleDateTime(String formattedDateTime);

    void setGateNumber(String gateNumber);

    void setFareInfo(FareInfo fareInfo);

    void setRoadRewardId(String id);

    void hideRoadReward();

    void showBarcode(Bitmap barcode, String barcodeNumber);

    void showBarcodeError();

    void showCheckInButton();

    void hideCheckInButton();

    void startCheckInShake();

    void showETicketModal();

    void showPriorityBoardingModal();

    void clearView();
}
