/*
 * Receives the trip info tab's content from TripInfoPresenter; openWebPage gets a page address
 * with the tag the presenter sets for each link, and addToCalendar gets the ticket's origin.
 */
package mvp;

import location.CalendarEvent;

/**
 * The trip info tab as its presenter drives it.
 */
public interface TripInfoView {

    void showTransferCount(int transfers);

    void hideJourneyTime();

    void setJourneyTime(String journeyTimeContent);

    void setDuration(String duration, int transfers);

    void setMapUrl(String url);

    void disableViewItinerary();

    void setRefreshing(boolean refreshing);

    void setDisabilityVisible(boolean visible);

    void setTravelerInfoVisible(boolean visible);

    void openWebPage(String url, String gaTag);

    void addToCalendar(CalendarEvent calendarEvent);
}
