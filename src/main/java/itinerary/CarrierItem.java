package itinerary;

/**
 * A label and value row of an itinerary, for example the carrier of a leg.
 */
public class CarrierItem {

    private final String label;
    private final String value;

    public CarrierItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
