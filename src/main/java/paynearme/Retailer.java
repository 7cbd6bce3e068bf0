package paynearme;

/**
 * A shop where a cash booking can be paid, as the backend lists it near a ZIP code.
 */
public class Retailer {

    private String name;
    private String phone;
    private String street;
    private String city;
    private String state;
    private String distance;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    /** Miles from the searched place, e.g. "1.4". */
    public String getDistance() {
        return distance;
    }
}
