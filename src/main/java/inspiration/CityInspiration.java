/*
 * Holds one destination as a string resource id, a drawable resource id and a page URL, and builds
 * a fixed list of three of them.
 */
package inspiration;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

/**
 * A destination the Home carousel suggests: its name, picture and the page about it.
 */
public class CityInspiration {

    /**
     * A string resource id; InspirationPagerAdapter turns it into text with getString only when
     * its page is tapped.
     */
    private final int nameRes;
    private final int imageRes;
    private final String url;

    public CityInspiration(int nameRes, int imageRes, String url) {
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.url = url;
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting others;
     * positions 0 to 2 follow the order added.
     */
    public static ArrayList<CityInspiration> getCities() {
        ArrayList<CityInspiration> cities = new ArrayList<>();
        cities.add(new CityInspiration(R.string.city_chicago, R.drawable.inspiration_chicago,
                "https://mobile.coachline.example/destinations/chicago"));
        cities.add(new CityInspiration(R.string.city_milwaukee, R.drawable.inspiration_milwaukee,
                "https://mobile.coachline.example/destinations/milwaukee"));
        cities.add(new CityInspiration(R.string.city_st_louis, R.drawable.inspiration_st_louis,
                "https://mobile.coachline.example/destinations/st-louis"));
        return cities;
    }

    public int getNameResource() {
        return nameRes;
    }

    public int getImageResource() {
        return imageRes;
    }

    public String getUrl() {
        return url;
    }
}
