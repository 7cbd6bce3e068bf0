package com.bravatro.mobile.consumer.bookatrip.bookatrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.PlainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.bookatrip.passengercount.PassengerCountActivity;
import com.bravatro.mobile.consumer.mycart.ScheduleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import location.CalendarEvent;
import model.AppParameters;

@RunWith(RobolectricTestRunner.class)
public class BookATripFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** MainActivity on the Book tab, as Splash opens it. */
    static MainActivity openBookTab() {
        TestSupport.app();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("NextScreen", "ScheduleFragment").putExtra("fromSplash", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idleUntil("the search form", () -> main.findViewById(R.id.find_fares) != null);
        return main;
    }

    /**
     * Taps the view and lets the main looper run; ButterKnife's click listeners ignore taps until
     * the looper has run after the previous one.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types into the station search and taps the first station listed; the list never says that
     * nothing matches on the way there.
     */
    private static void pickStation(PlainActivity search, String text) {
        ListView list = search.findViewById(R.id.location_list);
        ((EditText) search.findViewById(R.id.location_edit)).setText(text);
        String noMatch = search.getString(R.string.no_matching_locations);
        TestSupport.stepUntil("stations for " + text, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                assertNotEquals(noMatch, ((CalendarEvent) list.getAdapter().getItem(i)).getName());
            }
            return list.getAdapter() != null && list.getAdapter().getCount() > 1
                    && ((CalendarEvent) list.getAdapter().getItem(1)).getId() > 0;
        });
        list.performItemClick(null, 1, 0);
        TestSupport.idleUntil("the tap's result", () -> true);
    }

    /** Starts the activity the host started for a result and hands its result back. */
    private static <T extends Activity> T startForResult(Activity host, Class<T> type) {
        Intent started = shadowOf(host).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void returnResult(Activity host, Activity page) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        TestSupport.idleUntil("the result", () -> true);
    }

    /** Picks the origin and the destination in the station search, by the texts typed. */
    static void pickStations(MainActivity main, String origin, String destination) {
        tap(main.findViewById(R.id.origin));
        PlainActivity search = startForResult(main, PlainActivity.class);
        TestSupport.idleUntil("origin search", () -> search.findViewById(R.id.location_list) != null);
        pickStation(search, origin);
        TestSupport.idleUntil("destination search", () -> search.getSupportFragmentManager().findFragmentByTag("ReturnSearchFragment") != null
                && search.getSupportFragmentManager().findFragmentByTag("ReturnSearchFragment").getView() != null);
        pickStation(search, destination);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        returnResult(main, search);
    }

    /** Picks the departure day three days from today in the date picker. */
    static Calendar pickDepartureDay(MainActivity main) {
        tap(main.findViewById(R.id.departure_date_text));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return day;
    }

    @Test
    public void searchWithStationsDateAndTwoAdultsOpensTheDepartures() {
        MainActivity main = openBookTab();

        // The origin by part of its name, which only the name search finds (Madison is no top
        // destination); the destination by ZIP code: the station nearest to 53202 is Milwaukee's.
        pickStations(main, "Madi", "53202");
        assertEquals("Madison, WI", ((TextView) main.findViewById(R.id.origin)).getText().toString());
        assertEquals("Milwaukee, WI", ((TextView) main.findViewById(R.id.destination)).getText().toString());

        Calendar day = pickDepartureDay(main);

        tap(main.findViewById(R.id.passengers_button));
        PassengerCountActivity passengers = startForResult(main, PassengerCountActivity.class);
        tap(passengers.findViewById(R.id.adults_plus_btn));
        tap(passengers.findViewById(R.id.btn_saveChanges));
        returnResult(main, passengers);
        assertEquals("2 passengers", ((TextView) main.findViewById(R.id.passengers_num_total)).getText().toString());

        tap(main.findViewById(R.id.find_fares));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SelectOwpDeparture", next.getStringExtra("NextScreen"));
        AppParameters trip = (AppParameters) next.getSerializableExtra("AppParameters");
        assertEquals("Madison, WI", trip.getOrigin().getName());
        assertEquals("Milwaukee, WI", trip.getDestination().getName());
        assertEquals(day.get(Calendar.DAY_OF_MONTH), trip.getDepartureDate().getDayOfMonth());
        assertEquals(2, trip.getAdultCount());
    }

    @Test
    public void findFaresWithoutOriginShowsTheFormsError() {
        MainActivity main = openBookTab();

        tap(main.findViewById(R.id.find_fares));

        TextView originError = main.findViewById(R.id.origin_error);
        assertEquals(View.VISIBLE, originError.getVisibility());
        assertEquals(main.getString(R.string.origin_destination_required), originError.getText().toString());
        assertNotNull(main.findViewById(R.id.bottom_error));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
