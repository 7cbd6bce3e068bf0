/*
 * Re-registers every stored trip alarm with AlarmManager. Each schedule's request code is used
 * both as the PendingIntent request code and as the "key_request_code" extra that AlarmReceiver
 * reads to reload the schedule. Reusing the code with FLAG_UPDATE_CURRENT replaces a matching
 * pending alarm instead of adding a second one.
 */
package com.bravatro.mobile.consumer.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import model.TripSchedule;

import reminders.TripStore;

public class AlarmResetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Map<Integer, TripSchedule> trips = TripStore.getAlarms(context);

        if (trips == null || trips.isEmpty()) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (Map.Entry<Integer, TripSchedule> entry :  trips.entrySet()) {
            TripSchedule trip = entry.getValue();
            int requestCode = trip.getRequestCode();
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            alarmIntent.putExtra("key_request_code", requestCode);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The trigger time is wall-clock time and wakes the device. A time already in the past
            // fires promptly.
            alarmManager.set(AlarmManager.RTC_WAKEUP, trip.getTriggerTime(), pendingIntent);
        }
    }
}
