package cache;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import session.SessionData;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import location.Itinerary;
import model.TripSchedule;
import ui.DateUtils;

/**
 * Keeps the last session that was signed out, so that its trips can still be found (for example by
 * a trip reminder). save() holds it; flush() writes it to the preferences.
 */
public class SessionCache {

    private final SharedPreferences preferences;
    private SessionData pending;

    public SessionCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void save(SessionData sessionData) {
        pending = sessionData;
    }

    public void flush() {
        if (pending != null) {
            preferences.edit().putString("session_cache", new Gson().toJson(pending)).apply();
            pending = null;
        }
    }

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The trips booked on this device, oldest first ("booked_itineraries"). */
    public List<Itinerary> getItineraries() {
        String json = preferences.getString("booked_itineraries", null);
        List<Itinerary> itineraries = json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<Itinerary>>() { }.getType());
        return itineraries == null ? new ArrayList<>() : itineraries;
    }

    public void addItinerary(Itinerary itinerary) {
        List<Itinerary> itineraries = getItineraries();
        itineraries.add(itinerary);
        preferences.edit().putString("booked_itineraries", new Gson().toJson(itineraries)).apply();
    }

    /**
     * The reminders of the booked trips' legs, a day before each departure, by confirmation
     * number and leg ("C123-depart").
     */
    public HashMap<String, TripSchedule> getSchedules(String requestId) {
        HashMap<String, TripSchedule> schedules = new HashMap<>();
        for (Itinerary itinerary : getItineraries()) {
            String number = itinerary.getConfirmationNumber();
            if (number == null) {
                continue;
            }
            schedules.put(number + "-depart", new TripSchedule(number, itinerary.getOrigin(), itinerary.getDestination(), false,
                    DateUtils.parseDateTime(itinerary.getDepartSchedule().getDepartureTime()).getTime() - DAY,
                    itinerary.getOrigin().getName() + " – " + itinerary.getDestination().getName(), (number + "-depart").hashCode()));
            if (itinerary.getReturnSchedule() != null) {
                schedules.put(number + "-return", new TripSchedule(number, itinerary.getDestination(), itinerary.getOrigin(), true,
                        DateUtils.parseDateTime(itinerary.getReturnSchedule().getDepartureTime()).getTime() - DAY,
                        itinerary.getDestination().getName() + " – " + itinerary.getOrigin().getName(), (number + "-return").hashCode()));
            }
        }
        return schedules;
    }
}
