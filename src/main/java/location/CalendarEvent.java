package location;

import java.io.Serializable;

/**
 * A place the user can travel from or to (a station or stop), as station search and the booking flow hand it on.
 */
public class CalendarEvent implements Serializable {

    // Home, trips and check-in

    // Booking and purchase
    private String confirmation;

    /** The street address of the station (shown under its name in lists). */
    public String getAddress() {
        return subtitle;
    }

    public String getStateCode() {
        return state;
    }

    /** The confirmation number of the booking this place's trip belongs to, where one is known. */
    public String getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }
    private int id;
    private String name;
    private String subtitle;
    private String detail;
    private String city;
    private String state;
    private String zipCode;
    private double latitude;
    private double longitude;

    /** The station's id; list headers and messages have none (0). */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The name as the search form shows it, e.g. "Chicago, IL". */
    public String getDisplayName() {
        return name;
    }

    // Rewards and sign-in

    // Reminders and push
}
