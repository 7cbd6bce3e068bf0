package itinerary;

/**
 * A row of the itinerary's icon legend: an icon and what it means.
 */
public class ItineraryIcon {

    private final int iconResource;
    private final String description;

    public ItineraryIcon(int iconResource, String description) {
        this.iconResource = iconResource;
        this.description = description;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getDescription() {
        return description;
    }
}
