package com.bravatro.mobile.consumer.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.bravatro.mobile.consumer.R;

/**
 * The channel that trip reminders and transfer alerts post to ("Trip Notifications"); Android 8
 * and later show no notification of a channel that was not created.
 */
public final class NotificationChannels {

    private NotificationChannels() {
    }

    public static void create(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Trip Notifications",
                    context.getString(R.string.channel_trip_notifications), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
