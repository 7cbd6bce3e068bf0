package location;

/**
 * A map picture row of an itinerary (its address), or its loading state.
 */
public class MapImageItem {

    private final String url;
    private final boolean loading;

    public MapImageItem(String url, boolean loading) {
        this.url = url;
        this.loading = loading;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLoading() {
        return loading;
    }
}
