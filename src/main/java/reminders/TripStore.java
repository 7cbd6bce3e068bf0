package reminders;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

import model.TripSchedule;

/**
 * The trip reminders kept on the device ("trip_reminder_<requestCode>" in the app's preferences).
 */
public final class TripStore {

    private TripStore() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);
    }

    /** The reminders of a map, optionally only those still to come. */
    public static TripSchedule[] toSchedules(Context context, Map<String, TripSchedule> schedules, boolean upcomingOnly) {
        return schedules.values().stream()
                .filter(schedule -> !upcomingOnly || schedule.getTriggerTime() > System.currentTimeMillis())
                .toArray(TripSchedule[]::new);
    }

    public static void saveSchedule(Context context, TripSchedule schedule) {
        preferences(context).edit().putString("trip_reminder_" + schedule.getRequestCode(), new Gson().toJson(schedule)).apply();
    }

    /** The reminder saved under the request code, or null. */
    public static TripSchedule loadSchedule(Context context, int requestCode) {
        String json = preferences(context).getString("trip_reminder_" + requestCode, null);
        return json == null ? null : new Gson().fromJson(json, TripSchedule.class);
    }

    /** A reminder whose time has passed is removed. */
    public static void processSchedule(Context context, TripSchedule schedule) {
        if (schedule.getTriggerTime() <= System.currentTimeMillis()) {
            preferences(context).edit().remove("trip_reminder_" + schedule.getRequestCode()).apply();
        }
    }
}
