package ui;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import location.CalendarEvent;

/**
 * The stations picked last, per search ("locations_data0" origin, "locations_data1" destination,
 * "locations_data2" station locator), newest first.
 */
public final class LocationCache {

    private static final int MAX_SAVED = 3;

    private LocationCache() {
    }

    /** Null when nothing was saved for that search. */
    public static List<CalendarEvent> loadLocations(Context context, int type) {
        String json = MoneyFormatter.getPref(context, "locations_data" + type);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<CalendarEvent>>() { }.getType());
    }

    /** Saves selected in front of previous, without another entry for the same station. */
    public static void saveLocation(Context context, String key, List<CalendarEvent> previous, CalendarEvent selected) {
        List<CalendarEvent> locations = new ArrayList<>();
        locations.add(selected);
        if (previous != null) {
            for (CalendarEvent location : previous) {
                if (location.getId() != selected.getId() && locations.size() < MAX_SAVED) {
                    locations.add(location);
                }
            }
        }
        MoneyFormatter.putList(context, key, locations);
    }
}
