package location;

import java.io.Serializable;

/**
 * A place the user can travel from or to (a station or stop), as station search and the booking flow hand it on.
 */
public class CalendarEvent implements Serializable {

    // Home, trips and check-in
    private String code;
    private String name;
    private String city;
    private String state;
    private String address;
    private String phone;
    private String hours;
    private double latitude;
    private double longitude;
    private String type;
    private boolean meal;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** "City, ST", for example "Chicago, IL". */
    public String getCityState() {
        return city + ", " + state;
    }

    public String getAddress() {
        return address;
    }

    /** Where the place is, as a calendar entry or a map search takes it: its address. */
    public String getLocation() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getHours() {
        return hours;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** "station" or "curbside". */
    public String getType() {
        return type;
    }

    public boolean hasMeal() {
        return meal;
    }


    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
