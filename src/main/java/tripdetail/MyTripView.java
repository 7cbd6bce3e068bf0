/*
 * Declares what the trip screen offers its presenter: the header, the tabs, the check-in and
 * tracking actions, the refresh and loading spinners, the cancel flow and the screens it opens.
 * Each call sets one part of the screen; nothing here calls back.
 */
package tripdetail;

import tickets.Ticket;

/**
 * One booked trip's screen as its presenter drives it.
 */
public interface MyTripView {

    void setupTabs(Ticket ticket);

    void showOriginAndDeparture(String originName, String departureTime);

    /**
     * rideTime is the ride's length in whole hours.
     */
    void showDestination(String destinationName, String arrivalTime, Integer rideTime);

    void setDepartureDate(String departureDate);

    void showCancelHeader(String beginDate, String tripConfId);

    /**
     * MyTripPresenter passes false for noStations and, for hideArriveSaveOption, whether the trip
     * is the signed-in member's.
     */
    void setDetailsVisible(boolean noStations, boolean hideArriveSaveOption);

    /**
     * Takes the check-in code 1 to 6 that MyTripPresenter works out.
     */
    void updateCheckInMenu(int checkInStatus);

    void setTrackBusEnabled(boolean enabled);

    void updateCancelModal();

    void setSwipeRefreshEnabled(boolean enabled);

    void setRefreshing(boolean refreshing);

    void setLoadingState(boolean loading);

    void showErrorMessage(int resourceId);

    void showCancelFailure(String errorResponse);

    void onCancelSuccess();

    void showViewTicketDialog(String errorResponse, String status);

    void openMap(double latitude, double longitude, String destinationText);

    void openBusTracker(String url);

    void openCheckIn(Ticket ticket);

    void openTicketDetail(Ticket ticket);
}
