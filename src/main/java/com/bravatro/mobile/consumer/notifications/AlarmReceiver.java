/*
 * Handles trip alarm broadcasts. It reloads the stored TripSchedule named by the intent's request
 * code and, depending on the schedule, posts a notification, removes the alarm or pushes it later.
 * A schedule tied to a ticket is matched against cached itineraries, and a notification is posted
 * only for a confirmed booking whose message is not the week reminder. That alarm is removed from
 * the store either way. A route reminder is posted and removed when the app is in the background,
 * and otherwise its trigger time is moved forward and saved. The request code serves as store key,
 * notification id and PendingIntent request code.
 */
package com.bravatro.mobile.consumer.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.SplashActivity;
import com.bravatro.mobile.consumer.utility.AppBackgroundMonitor;

import java.util.concurrent.TimeUnit;

import cache.SessionCache;

import model.AppParameters;
import model.TripSchedule;

import location.Itinerary;

import reminders.ReminderSettings;
import reminders.TripStore;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import ui.CheckInAvailability;
import ui.TicketUriBuilder;

import tickets.Ticket;

public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * Rebuilt from the shared preferences on every onReceive.
	 */
	SessionCache preferencesStore;

	private Notification buildTripNotification(Context context, TripSchedule schedule) {
        // Lights blink 1000 ms on and 2500 ms off. Priority 0 is the default notification
        // priority.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "Trip Notifications")
				.setSmallIcon(R.drawable.ic_status_bar)
                .setContentTitle(ReminderSettings.INSTANCE.getNotificationTitle())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(schedule.getMessage()))
                .setContentText(schedule.getMessage())
				.setAutoCancel(true)
				.setColor(ContextCompat.getColor(context, R.color.gh_blue))
				.setLights(ContextCompat.getColor(context, R.color.gh_blue), 1000, 2500)
				.setPriority(0);

        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Intent intent = new Intent(context, SplashActivity.class);

        // Origin and destination travel in AppParameters so the splash screen can open
        // ScheduleFragment for that route.
        AppParameters params = new AppParameters();
        params.setOrigin(schedule.getOrigin());
        params.setDestination(schedule.getDestination());

        intent.putExtra("AppParameters", params);
        intent.putExtra("NextScreen", "ScheduleFragment");
        // Clears any existing task, so a tap restarts the app from the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("From Notification", true);
		// The schedule's request code gives each notification its own PendingIntent, so the
		// extras of earlier notifications that are still showing are kept.
		PendingIntent contentIntent = PendingIntent.getActivity(context, schedule.getRequestCode(), intent,
		        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notificationBuilder.setContentIntent(contentIntent);

		return notificationBuilder.build();
	}
	private Notification buildConfirmedNotification(Context context, TripSchedule trip, Ticket ticket) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "Trip Notifications")
				.setSmallIcon(R.drawable.ic_status_bar)
				.setContentTitle(FirebaseRemoteConfig.getInstance().getString("Notification_Content_Header"))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(trip.getMessage()))
                .setContentText(trip.getMessage())
				.setAutoCancel(true)
				.setColor(ContextCompat.getColor(context, R.color.gh_blue))
				.setLights(ContextCompat.getColor(context, R.color.gh_blue), 1000, 2500)
				.setPriority(0);

        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

		Intent intent;
		// Check-In is chosen only when both the app-wide availability check and the ticket allow
		// it. Otherwise the tap opens TripDetail.
		if (CheckInAvailability.isAvailable(context) && ticket.isCheckInAvailable()) {
			intent = new Intent(context, SplashActivity.class);
			intent.putExtra("key_my_trip", ticket);
			intent.putExtra("key_outgoing", ticket.getOutgoing());
			intent.putExtra("NextScreen", "Check-In");
			// The return leg extra is added only for tickets that have one.
			if (ticket.hasReturn()) {
				intent.putExtra("key_return", ticket.getReturn());
			}
		} else {
			intent = new Intent(context, SplashActivity.class);
			intent.putExtra("key_ticket",ticket);
            intent.putExtra("NextScreen", "TripDetail");
		}
		intent.putExtra("From Notification", true);

		PendingIntent contentIntent = PendingIntent.getActivity(context, trip.getRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notificationBuilder.setContentIntent(contentIntent);

		return notificationBuilder.build();
	}
	private TripSchedule readTripAlarm(Context context, Intent intent) {
		// A missing extra gives -1, and onReceive stops if the store returns null.
		int requestCode = intent.getIntExtra("key_request_code", -1);

		return TripStore.getAlarm(context, requestCode);
	}
	
	private boolean isWeekReminder(Context context, TripSchedule trip) {
		// A null or empty message counts as not a week reminder. Otherwise it matches when it
		// contains the localized week-message string.
		return trip.getMessage() != null && !trip.getMessage().isEmpty() && trip.getMessage().contains(context.getString(R.string.notification_message_week));
	}

	private boolean isWeeklyNotification(Context context, TripSchedule trip) {
		return isWeekReminder(context,trip);
	}

	private void vibrate(Context context,long vib) {
		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);


		// Devices without a vibrator are skipped. The duration is in milliseconds.
		if (v.hasVibrator()) {
			v.vibrate(vib);
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences preferences = context.getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);
        preferencesStore = new SessionCache(preferences);

		TripSchedule trip = readTripAlarm(context,intent);
        if (trip == null) return;

		if (trip.getTicketId() != null && !trip.getTicketId().isEmpty()) {

            Itinerary itinerary = TicketUriBuilder.findItinerary(this.preferencesStore.getItineraries(),trip.getTicketId());
			if (itinerary != null && itinerary.getDetails() != null) {
                Ticket ticket = new Ticket(itinerary, !trip.isReturnLeg());
                    //if confirmed and not week notification send confirmed
                    if ("Confirmed".equals(ticket.getBooking().getStatus()) && !isWeeklyNotification(context,trip)) {
                        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notifyMgr.notify(trip.getRequestCode(),buildConfirmedNotification(context,trip, ticket));
                        vibrate(context,425L);
                    }
            }

            // Removed whether or not a notification was posted, so ticket alarms are handled once.
            TripStore.removeAlarm(context,trip);

        } else {
            ReminderSettings settings = ReminderSettings.INSTANCE;
            if (settings.isEnabled() && trip.getOrigin() != null && trip.getDestination() != null) {
                boolean isInBackground = AppBackgroundMonitor.getInstance().isInBackground();
                // A route reminder is posted only while the app is in the background.
                if (isInBackground) {
                    NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    notifyMgr.notify(trip.getRequestCode(), buildTripNotification(context, trip));
                    vibrate(context, 425L);
                    TripStore.removeAlarm(context, trip);
                } else {
                    // Worked example with an interval of 3: without minutes the new time is now
                    // plus 259,200,000 ms (3 days), and with minutes it is now plus 180,000 ms.
                    // Only the stored trigger time changes, since this class makes no AlarmManager
                    // call.
                    long alarmTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(settings.getInterval());
                    if (settings.useMinutes()) {
                        alarmTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(settings.getInterval());
                    }

                    trip.setTriggerTime(alarmTime);
                    TripStore.saveAlarm(context, trip);
                }
            }
        }
	}
}
