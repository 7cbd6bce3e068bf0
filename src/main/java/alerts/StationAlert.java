package alerts;

/**
 * A message shown when a trip leaves from ("From") or goes to ("To") a station (remote config
 * "Station_Alerts").
 */
public class StationAlert {

    private String direction;
    private String locationName;
    private String message;

    public String getDirection() {
        return direction;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMessage() {
        return message;
    }
}
