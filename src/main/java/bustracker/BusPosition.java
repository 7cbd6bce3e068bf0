package bustracker;

/**
 * Where a schedule's bus is now: "notDeparted", "enRoute" or "arrived", the last and next stop,
 * the minutes to the next stop and the coordinates.
 */
public class BusPosition {

    private String scheduleNumber;
    private String state;
    private String lastStop;
    private String nextStop;
    private String nextStopTime;
    private long minutesToNextStop;
    private double latitude;
    private double longitude;

    public String getScheduleNumber() {
        return scheduleNumber;
    }

    public String getState() {
        return state;
    }

    public String getLastStop() {
        return lastStop;
    }

    public String getNextStop() {
        return nextStop;
    }

    public String getNextStopTime() {
        return nextStopTime;
    }

    public long getMinutesToNextStop() {
        return minutesToNextStop;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
