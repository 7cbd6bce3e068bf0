/*
 * Tests the booking flow's ScheduleActivity against the test server, mostly on a round trip from
 * Chicago to Milwaukee for two adults built directly in AppParameters. The helpers read schedules
 * from the list's unwrapped adapter and build rows with getView. choose works the sort and filter
 * pages through a result, the way startForResult works the search form. The tests cover the order
 * of departures, sorting and filtering, a sold-out row, the timetable screens, a step opened from
 * another screen, and the total the server prices for the itinerary.
 */
package com.bravatro.mobile.consumer.mycart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.PlainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.TripsTesting;
import com.bravatro.mobile.consumer.widgets.adapter.ScheduleAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import location.CalendarEvent;
import model.AppParameters;
import model.CalendarDate;
import model.Schedule;
import navigation.Navigator;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server once for the class, before any test builds the app.
        TestSupport.server();
    }

    /**
     * Only the id and the name are set, which is all these trips give their stations.
     */
    private static CalendarEvent station(int id, String name) {
        CalendarEvent station = new CalendarEvent();
        station.setId(id);
        station.setName(name);
        return station;
    }

    /**
     * Adds whole days to now, so the date keeps today's time of day.
     */
    private static CalendarDate inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new CalendarDate(day.getTime());
    }

    /** The booking flow as the search form opens it: Chicago to Milwaukee and back, two adults. */
    static ScheduleActivity openDepartures() {
        TestSupport.app();
        AppParameters trip = new AppParameters();
        trip.setOrigin(station(101, "Chicago, IL"));
        trip.setDestination(station(103, "Milwaukee, WI"));
        trip.setTripType("roundtrip");
        trip.setDepartureDate(inDays(3));
        trip.setReturnDate(inDays(5));
        trip.setPassengerCounts(2, 0, 0, 0);
        trip.setCurrentScreen("SelectOwpDeparture");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putExtra("AppParameters", trip).putExtra("NextScreen", "SelectOwpDeparture");
        // The trip travels as a serializable extra under "AppParameters", as the search form sends
        // it.
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        // Returns only once the departures have loaded.
        waitForSchedules(activity);
        return activity;
    }

    private static ScheduleAdapter adapter(Activity activity) {
        ListView list = activity.findViewById(R.id.schedule_list);
        // The list wraps its adapter with headers; unwrapping gives the schedule adapter itself.
        return (ScheduleAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static void waitForSchedules(Activity activity) {
        // The conditions run in order, so the adapter is only read once the list and its adapter
        // exist.
        TestSupport.idleUntil("the schedules", () -> activity.findViewById(R.id.schedule_list) != null
                && ((ListView) activity.findViewById(R.id.schedule_list)).getAdapter() != null
                && adapter(activity).getCount() > 0);
    }

    private static List<String> scheduleNumbers(Activity activity) {
        List<String> numbers = new ArrayList<>();
        // The numbers come in the adapter's order, which is the order the list shows.
        for (Schedule schedule : adapter(activity).getSchedules()) {
            numbers.add(schedule.getScheduleNumber());
        }
        return numbers;
    }

    /** The row of the schedule as the list draws it. */
    private static View row(Activity activity, String scheduleNumber) {
        ListView list = activity.findViewById(R.id.schedule_list);
        // A number that isn't listed gives -1, so getView is asked for a position that doesn't
        // exist.
        int position = scheduleNumbers(activity).indexOf(scheduleNumber);
        // Builds a new row for that position, not the one on screen; its buttons run the same
        // handlers.
        return adapter(activity).getView(position, null, list);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the page the list opens for a result, taps the option and Done, and hands the result back. */
    private static void choose(ScheduleActivity activity, int openId, int optionId) {
        tap(activity.findViewById(openId));
        // Taking the request removes it, so each choose call handles its own page.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        PlainActivity page = Robolectric.buildActivity(PlainActivity.class, request.intent).setup().get();
        TestSupport.idleUntil("the page", () -> page.findViewById(optionId) != null);
        tap(page.findViewById(optionId));
        tap(page.findViewById(R.id.done));
        // Hands the page's result back to the schedule screen, as the system would after Done.
        shadowOf(activity).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The list is sorted or filtered again only once the looper has run after the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBookingStepOpenedFromAnotherScreenGetsTheCallersArguments() {
        MainActivity main = TripsTesting.startMain();
        Bundle args = new Bundle();
        args.putString("from", "home");

        // Opens the "ScheduleMain" step from Home with the caller's bundle; the test checks only
        // that the bundle arrives.
        Navigator.navigateTo(main, "ScheduleMain", 1, args);
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The step's fragment is added only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        // requireArguments throws if the fragment was given no bundle, so a missing bundle fails
        // here too.
        assertEquals("home", activity.getSupportFragmentManager().findFragmentByTag("ScheduleMain")
                .requireArguments().getString("from"));
    }

    @Test
    public void departuresComeInTimeOrderAndSortByPrice() {
        ScheduleActivity activity = openDepartures();
        // Departures are listed in time order before any sorting.
        assertEquals(List.of("1201", "1203", "1205", "1207"), scheduleNumbers(activity));

        choose(activity, R.id.sort, R.id.cheapest);

        // 24, 29 and 35 dollars a head; the sold-out schedule last.
        assertEquals(List.of("1203", "1201", "1207", "1205"), scheduleNumbers(activity));
    }

    @Test
    public void refundableFilterHidesSchedulesWithoutThatFare() {
        ScheduleActivity activity = openDepartures();

        choose(activity, R.id.filter, R.id.refundable);

        // Only 1201 and 1207 offer a refundable fare.
        assertEquals(List.of("1201", "1207"), scheduleNumbers(activity));
    }

    @Test
    public void timetableScreensLeadToTheItinerary() {
        TestSupport.app();
        AppParameters trip = new AppParameters();
        trip.setOrigin(station(103, "Milwaukee, WI"));
        trip.setDestination(station(101, "Chicago, IL"));
        // The next January 15th: 1206 leaves at 6:15 PM, after midnight in UTC while Chicago keeps
        // standard time.
        Calendar day = Calendar.getInstance();
        // Day 15 of the year is January 15th of the current year.
        day.set(Calendar.DAY_OF_YEAR, 15);
        // If that day isn't still ahead it moves to next year: on January 20th, and on the 15th
        // itself since the time of day set earlier has passed, it becomes January 15th of next
        // year.
        if (!day.after(Calendar.getInstance())) {
            day.add(Calendar.YEAR, 1);
        }
        trip.setDepartureDate(new CalendarDate(day.getTime()));
        trip.setPassengerCounts(2, 0, 0, 0);
        // Timetable mode with the feature on, as the search form sets it when the remote flag is
        // on.
        trip.setFindFaresMode(ui.FindFaresMode.FEATURE_ENABLED);
        trip.setCurrentScreen("SelectOwpDeparture2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putExtra("AppParameters", trip).putExtra("NextScreen", "SelectOwpDeparture2");
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.schedule_list);
        // The count includes header rows, so above 1 means at least one timetable row has loaded.
        TestSupport.idleUntil("the timetable", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        com.bravatro.mobile.consumer.widgets.adapter.ScheduleAdapter2 adapter =
                (com.bravatro.mobile.consumer.widgets.adapter.ScheduleAdapter2) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals("1202", adapter.getSchedules().get(0).getScheduleNumber());
        // A row late in the evening shows its own day.
        View late = adapter.getView(2, null, list);
        assertEquals("1206", adapter.getSchedules().get(2).getScheduleNumber());
        // The date the row shows must be the local travel day, formatted the way the row shows it.
        assertEquals(new java.text.SimpleDateFormat("EEE, MMM dd", java.util.Locale.ENGLISH).format(day.getTime()),
                ((TextView) late.findViewById(R.id.departure_date)).getText().toString());
        // Choosing the first timetable row leads straight to the itinerary.
        tap(adapter.getView(0, null, list).findViewById(R.id.select_schedule));
        TestSupport.idleUntil("the itinerary", () -> "ConfirmItinerary".equals(activity.getCurrentFragmentTag()));
    }

    @Test
    public void soldOutScheduleCannotBeChosen() {
        ScheduleActivity activity = openDepartures();

        // One seat left on 1205, two travellers.
        View soldOut = row(activity, "1205");
        // With one seat left and two travellers, 1205 is marked sold out.
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.sold_out).getVisibility());
        // Its select button is hidden, so the schedule can't be chosen.
        assertEquals(View.GONE, soldOut.findViewById(R.id.select_schedule).getVisibility());
        // A schedule with enough seats keeps its select button.
        assertEquals(View.VISIBLE, row(activity, "1203").findViewById(R.id.select_schedule).getVisibility());
    }

    @Test
    public void departureAndReturnLeadToTheItineraryWithTheServersTotal() {
        ScheduleActivity activity = openDepartures();

        // Choosing a departure on a round trip moves the same activity on to the return screen.
        tap(row(activity, "1201").findViewById(R.id.select_schedule));
        TestSupport.idleUntil("the returns", () -> "SelectOwpReturn".equals(activity.getCurrentFragmentTag())
                && adapter(activity).getCount() > 0);
        // Returns are listed in time order, like the departures.
        assertEquals(List.of("1202", "1204", "1206"), scheduleNumbers(activity));
        tap(row(activity, "1204").findViewById(R.id.select_schedule));

        // Waits for the itinerary screen and its check-out button, which shows once the price has
        // come back.
        TestSupport.idleUntil("the itinerary's price", () -> "ConfirmItinerary".equals(activity.getCurrentFragmentTag())
                && activity.findViewById(R.id.check_out).getVisibility() == View.VISIBLE);
        // 2 x 29 + 2 x 22 in fares, 3.50 booking fee, 4 x 1.25 station fees, 6% and 2.5% tax.
        assertEquals("119.", ((TextView) activity.findViewById(R.id.total_bill_total)).getText().toString());
        // The cents are shown in a separate view.
        assertEquals("17", ((TextView) activity.findViewById(R.id.total_bill_total_decimal)).getText().toString());
    }
}
