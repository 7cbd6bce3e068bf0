package location;

import java.io.Serializable;

/**
 * A place the user can travel from or to (a station or stop), as station search and the booking flow hand it on.
 */
public class CalendarEvent implements Serializable {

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

    /** The street address (the subtitle that station lists show, where no address is given). */
    public String getAddress() {
        return address != null ? address : subtitle;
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

    private String confirmation;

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
    private String subtitle;
    private String detail;
    private String zipCode;

    /** The station's id; list headers and messages have none (0). */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The name as the search form shows it, e.g. "Chicago, IL". */
    public String getDisplayName() {
        return name;
    }
}
