/*
 * Holds the header row of the track-my-bus list as ready-formatted text.
 * TrackMyBusPresenter.loadSchedule formats the chosen segment's departure date, both times and
 * both city-states before building it. Values are fixed at construction.
 */
package bustracker;

/**
 * The head of the track-my-bus list: the direction's cities, date and times.
 */
public class TrackMyBusHeaderModel {

    /**
     * The date and times are display strings from DateUtils, not API timestamps that could be
     * parsed again.
     */
    private final String departureDate;
    private final String originCityState;
    private final String destCityState;
    private final String departureTime;
    private final String arrivalTime;

    public TrackMyBusHeaderModel(String departureDate, String originCityState, String destCityState, String departureTime,
                                 String arrivalTime) {
        this.departureDate = departureDate;
        this.originCityState = originCityState;
        this.destCityState = destCityState;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getOriginCityState() {
        return originCityState;
    }

    public String getDestCityState() {
        return destCityState;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }
}
