/*
 * Declares the calls a Home presenter makes on its screen, as method signatures only. The show
 * methods take at most a welcome index and a name. The update methods pass the strings of a card.
 * Other calls cover refresh and connectivity flags, the trip pager's list, and opening other
 * screens with a Ticket, a URL or an index.
 */
package homemvp;

import android.content.Context;

import java.util.ArrayList;

import tickets.Ticket;
import trips.Trip;

/**
 * The Home tab as its presenter drives it: one state card at a time, its texts, the upcoming-trip
 * pager, and the screens its buttons open.
 */
public interface HomeView {

    Context getAppContext();

    void setRefreshing(boolean isRefresh);

    void showGuest(int welcomeIndex);

    void showNoTrips(int welcomeIndex, String passengerName);

    void showTripBetween1Week();

    void updateTripBetween1WeekTimes(int welcomeIndex, String passengerName, String tripDate);

    void updateTripBetween1Week(String welcomeSubtitle, String fromLocation, String toLocation);

    void showTripWithin24Hrs();

    void updateTripWithin24Hrs(int welcomeIndex, String passengerName, String tripDate, boolean showDepartureInfo);

    void updateTripWithin24HrsDetails(String fromLocation, String toLocation, String departureTime, String arrivalTime);

    void showETicketCheckIn();

    void updateETicketStatus(String buttonLabel);

    void updateETicketCheckIn(String busArrivalMinutes, String boardingStatus, String seatNumber, String ticketNumber);

    void updateETicketNumber(String eTicketNumber);

    void showAfterCheckIn();

    void updateAfterCheckInStatus(String buttonLabel);

    void updateAfterCheckIn(String busArrivalMinutes, String boardingStatus, String seatNumber, String ticketNumber);

    void updateConnectivity(boolean isConnected);

    /**
     * Takes trips.Trip items, while the open methods below take tickets.Ticket.
     */
    void showUpcomingTrips(ArrayList<Trip> trips);

    void clearUpcomingTrips();

    void setHeaderText(int welcomeIndex);

    void openBusTracker(String url);

    void openTrip(Ticket trip);

    void openCheckIn(Ticket trip);

    void openMyTrip(Ticket trip);

    void openTripStatus(int statusIndex);

    /**
     * cityName is an int, the same type as the name resources CityInspiration holds.
     */
    void openInspirationPage(int cityName, String bankUrl);

    void onMapError(String error);

    void refreshHost();
}
