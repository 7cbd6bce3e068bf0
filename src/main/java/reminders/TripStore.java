package reminders;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bravatro.mobile.consumer.notifications.AlarmReceiver;

import com.google.gson.Gson;

import java.util.HashMap;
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
    public static TripSchedule[] toSchedules(Map<String, TripSchedule> schedules, boolean upcomingOnly) {
        return schedules.values().stream()
                .filter(schedule -> !upcomingOnly || schedule.getTriggerTime() > System.currentTimeMillis())
                .toArray(TripSchedule[]::new);
    }

    public static void saveSchedule(Context context, TripSchedule schedule) {
        preferences(context).edit().putString("trip_reminder_" + schedule.getRequestCode(), new Gson().toJson(schedule)).apply();
        setAlarm(context, schedule);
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

    public static TripSchedule getAlarm(Context context, int requestCode) {
        return loadSchedule(context, requestCode);
    }

    /** Every stored reminder, by request code. */
    public static Map<Integer, TripSchedule> getAlarms(Context context) {
        Map<Integer, TripSchedule> alarms = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences(context).getAll().entrySet()) {
            if (entry.getKey().startsWith("trip_reminder_")) {
                TripSchedule schedule = new Gson().fromJson((String) entry.getValue(), TripSchedule.class);
                alarms.put(schedule.getRequestCode(), schedule);
            }
        }
        return alarms;
    }

    /** Stores the reminder only; its alarm is set again from the stored time (AlarmResetReceiver). */
    public static void saveAlarm(Context context, TripSchedule schedule) {
        preferences(context).edit().putString("trip_reminder_" + schedule.getRequestCode(), new Gson().toJson(schedule)).apply();
    }

    public static void removeAlarm(Context context, TripSchedule schedule) {
        preferences(context).edit().remove("trip_reminder_" + schedule.getRequestCode()).apply();
    }

    /** The reminder's alarm (AlarmReceiver) at its trigger time, one per request code as AlarmResetReceiver sets it. */
    private static void setAlarm(Context context, TripSchedule schedule) {
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.putExtra("key_request_code", schedule.getRequestCode());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, schedule.getRequestCode(), alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, schedule.getTriggerTime(), pendingIntent);
    }
}
