/*
 * Robolectric tests of trip reminders. They cover the alarms set when a purchased trip is stored,
 * the notification a fired alarm posts and the screen it leads to, setting stored alarms again
 * after boot, and the transfer alert posted when a geofence entry broadcast arrives. book builds a
 * purchased itinerary, adds it to a SessionCache backed by shared preferences, and saves each
 * schedule TripStore derives from it. The tests then read the resulting alarms through
 * ShadowAlarmManager. Alarms are fired by sending their PendingIntent and then idling the main
 * looper, so receivers and notification posting run. All times are counted from the current clock.
 */
package com.bravatro.mobile.consumer.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.bravatro.mobile.consumer.PlainActivity;
import com.bravatro.mobile.consumer.SplashActivity;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.checkin.CheckInActivity;
import com.bravatro.mobile.consumer.notifications.geofence.GeofenceBroadcastReceiver;
import com.google.android.gms.location.Geofence;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cache.SessionCache;
import location.CalendarEvent;
import location.Itinerary;
import location.Passenger;
import model.Schedule;
import model.TripSchedule;
import reminders.TripStore;
import tickets.Ticket;

@RunWith(RobolectricTestRunner.class)
public class TripRemindersTest {

    /**
     * MINUTE is 60,000 ms, and DAY is 24 × 60 × MINUTE = 86,400,000 ms.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Only the id and name are set. These are all the itinerary here needs for its origin and
     * destination.
     */
    private static CalendarEvent station(int id, String name) {
        CalendarEvent station = new CalendarEvent();
        station.setId(id);
        station.setName(name);
        return station;
    }

    /**
     * A one-way e-ticket trip bought on this device, Chicago to Milwaukee, and its reminders, as the
     * purchase keeps them once the tickets are e-mailed (PurchaseSubmitCallback, TicketEmailCallback).
     */
    private static void book(Context app, String confirmationNumber, long departsIn) {
        // The XXX pattern writes the zone offset, such as +01:00 or Z, so the parsed times keep
        // their instant.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        // Departure is departsIn milliseconds from now. The schedule below arrives 95 minutes
        // after that.
        long departure = System.currentTimeMillis() + departsIn;
        Passenger passenger = new Passenger();
        passenger.setFirstName("Ann");
        passenger.setLastName("Rider");
        ArrayList<Passenger> passengers = new ArrayList<>();
        passengers.add(passenger);
        Itinerary itinerary = new Itinerary(station(101, "Chicago, IL"), station(103, "Milwaukee, WI"),
                Schedule.booked("S1201", "1201", iso.format(new Date(departure)), iso.format(new Date(departure + 95 * MINUTE))), null, passengers);
        itinerary.setConfirmationNumber(confirmationNumber);
        itinerary.setDeliveryMethod("ETicket");
        itinerary.setPurchased(true);
        // The cart is opened on the named preferences file, and its schedules for this
        // confirmation number are read back from there.
        SessionCache ticketCart = new SessionCache(app.getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE));
        ticketCart.addItinerary(itinerary);
        // Each schedule is saved one by one. The tests read alarms right after book returns, so
        // this saving is what leaves the alarms in place.
        for (TripSchedule schedule : TripStore.toSchedules(ticketCart.getSchedules(confirmationNumber), true)) {
            TripStore.saveSchedule(app, schedule);
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as broadcast receivers and posted work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderWhenCheckInOpensLeadsToCheckIn() throws Exception {
        Context app = TestSupport.app();
        // With departure DAY + 1500 ms away, the day-before alarm falls about 1.5 seconds from
        // now, so the wait below is short.
        book(app, "BK400007", DAY + 1500);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();

        // The alarm goes off a day before departure, when the check-in window opens.
        TestSupport.idleUntil("the reminder's time", () -> System.currentTimeMillis() >= alarm.triggerAtTime);
        // ShadowAlarmManager never fires alarms on its own, so the alarm's PendingIntent is sent
        // directly once its time has passed.
        alarm.operation.send();
        idle();

        List<Notification> notifications = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notifications.size());
        // The notification's content intent targets the splash screen, with a NextScreen name and
        // the trip's Ticket as extras.
        Intent opens = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Check-In", opens.getStringExtra("NextScreen"));
        assertEquals("BK400007", ((Ticket) opens.getSerializableExtra("key_my_trip")).getConfirmationNumber());

        // The next[] array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opens).setup().get();
        final Intent[] next = new Intent[1];
        TestSupport.idleUntil("the check-in screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(CheckInActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void remindersOfTwoTripsEachOpenTheirOwnTrip() throws Exception {
        Context app = TestSupport.app();
        book(app, "BK400028", DAY + 1500);
        // Both trips depart at the same moment, so both alarms come due within the same short
        // wait.
        book(app, "BK400035", DAY + 1500);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // Each alarm is waited for and fired in turn, using its own trigger time.
            TestSupport.idleUntil("the reminder's time", () -> System.currentTimeMillis() >= alarm.triggerAtTime);
            alarm.operation.send();
            idle();
        }

        List<String> opened = new ArrayList<>();
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            opened.add(((Ticket) opens.getSerializableExtra("key_my_trip")).getConfirmationNumber());
        }
        // Sorting first means the check does not depend on the order notifications were posted.
        opened.sort(null);
        assertEquals(List.of("BK400028", "BK400035"), opened);
    }

    @Test
    public void bootSetsTheStoredAlarmsAgain() {
        Context app = TestSupport.app();
        // These trips are three and five days out, so their alarms stay far in the future and
        // never fire during the test.
        book(app, "BK400014", 3 * DAY);
        book(app, "BK400021", 5 * DAY);
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        List<Long> times = new ArrayList<>();
        // A restart loses the alarms; the reminders stay stored.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // Trigger times are recorded before cancelling, so they can be compared with the
            // alarms set after boot.
            times.add(alarm.triggerAtTime);
            alarmManager.cancel(alarm.operation);
        }
        assertEquals(2, times.size());

        // The boot broadcast is sent, and idling lets its receiver run and set alarms from the
        // stored reminders.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();

        List<Long> again = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            again.add(alarm.triggerAtTime);
        }
        // Both lists are sorted, because the order in which alarms are set again can differ from
        // the first order.
        again.sort(null);
        times.sort(null);
        assertEquals(times, again);
    }

    @Test
    public void enteringATransferStationPostsTheTransferAlert() {
        Context app = TestSupport.app();
        // The request id is the station name. The alert text asserted below names the same
        // station.
        Geofence station = new Geofence.Builder().setRequestId("Milwaukee, WI").setCircularRegion(43.03, -87.92, 200)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        // The geofence is carried as its marshalled Parcel bytes, inside a list of byte arrays
        // under the geofence-list extra.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) station).writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        // marshall has already returned the bytes as an array, so the parcel can be recycled here.
        parcel.recycle();

        // The broadcast that location services send for a geofence registered with this receiver.
        app.sendBroadcast(new Intent("Action_Transfer_Event").setClass(app, GeofenceBroadcastReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences));
        idle();

        // Only the first notification is checked. In this test it is the transfer alert.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("You are at Milwaukee, WI. See where your next bus leaves from.",
                notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("GeneralWebView", opens.getStringExtra("NextScreen"));
        // The web page address travels in a Bundle under "args", not as a top-level extra.
        Bundle args = opens.getBundleExtra("args");
        assertEquals("https://mobile.coachline.example/transfer-alerts", args.getString("key_url"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opens).setup().get();
        final Intent[] next = new Intent[1];
        // The splash screen starts its next activity after setup, so the test polls until one is
        // recorded.
        TestSupport.idleUntil("the web page's host", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(PlainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
