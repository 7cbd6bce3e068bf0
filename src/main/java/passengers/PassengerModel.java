package passengers;

/**
 * One traveller's row of the payment form: the passenger type ("Adult", "Child", "Senior") and
 * what the trip costs for them.
 */
public class PassengerModel {

    private final String type;
    private final double fare;

    public PassengerModel(String type, double fare) {
        this.type = type;
        this.fare = fare;
    }

    public String getType() {
        return type;
    }

    public double getFare() {
        return fare;
    }
}
