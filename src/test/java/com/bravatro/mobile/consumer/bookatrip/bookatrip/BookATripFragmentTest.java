/*
 * Drives the Book tab's search form in Robolectric from start to finish: it opens MainActivity on
 * the form, picks stations in the station search activity, a day in the date picker and a
 * passenger count in the passenger screen, then taps Find Fares and checks the intent that
 * follows. The static helpers are shared with TimetableSearchTest. startForResult and returnResult
 * play the system's part: they build the activity the host asked for and feed its result back, so
 * for each request they must be called in that order. One test routes the app through a local
 * proxy that holds back and reorders the station search answers, then checks that the chosen
 * origin still matches the full text typed.
 */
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

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import location.CalendarEvent;
import model.AppParameters;

@RunWith(RobolectricTestRunner.class)
public class BookATripFragmentTest {

    /**
     * Starts the test server once for the whole class, before any test builds the app.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** MainActivity on the Book tab, as Splash opens it. */
    static MainActivity openBookTab() {
        // Prepares the application before any activity of it is built.
        TestSupport.app();
        // The two extras make MainActivity open on the search form, as it does after the splash
        // screen, rather than on Home.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("NextScreen", "ScheduleFragment").putExtra("fromSplash", true);
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The form appears only after the main looper has run, so the helper waits for the Find
        // Fares button before returning.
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
     * Types into the station search one key at a time and taps the first station listed; the list
     * never says that nothing matches on the way there.
     */
    private static void pickStation(PlainActivity search, String text) {
        ListView list = search.findViewById(R.id.location_list);
        // Each append is a separate text change, so the app sees every prefix in turn, as it would
        // from typing.
        for (char key : text.toCharArray()) {
            ((EditText) search.findViewById(R.id.location_edit)).append(String.valueOf(key));
        }
        String noMatch = search.getString(R.string.no_matching_locations);
        // The assertion runs on every pass of the wait, so a "no matching" row that shows up only
        // for a moment fails the test even when the final list is right.
        TestSupport.stepUntil("stations for " + text, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                assertNotEquals(noMatch, ((CalendarEvent) list.getAdapter().getItem(i)).getName());
            }
            // The wait ends only when a second row exists and carries a positive id; that row is
            // taken as the first station and is the one clicked next.
            return list.getAdapter() != null && list.getAdapter().getCount() > 1
                    && ((CalendarEvent) list.getAdapter().getItem(1)).getId() > 0;
        });
        // Clicks position 1 with no row view and id 0; the list's own item click handling chooses
        // the station by position.
        list.performItemClick(null, 1, 0);
        // The condition is already true, so this call only lets the work queued by the click run
        // before the helper returns.
        TestSupport.idleUntil("the tap's result", () -> true);
    }

    /** Starts the activity the host started for a result and hands its result back. */
    private static <T extends Activity> T startForResult(Activity host, Class<T> type) {
        // peek leaves the request queued; returnResult later takes it off with getNext, which is
        // what pairs the two calls.
        Intent started = shadowOf(host).peekNextStartedActivityForResult().intent;
        // Checks the class name first, so a tap that opened the wrong screen fails here rather
        // than when the activity is built.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void returnResult(Activity host, Activity page) {
        // Taking the request also removes it from the queue, so the next startForResult sees the
        // next request.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // Hands the page's result code and intent to the host as its activity result.
        shadowOf(host).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        TestSupport.idleUntil("the result", () -> true);
    }

    /** Picks the origin and the destination in the station search, by the texts typed. */
    static void pickStations(MainActivity main, String origin, String destination) {
        // Tapping the origin starts the search activity for a result; after the origin is picked,
        // that same activity goes on to the destination search.
        tap(main.findViewById(R.id.origin));
        PlainActivity search = startForResult(main, PlainActivity.class);
        TestSupport.idleUntil("origin search", () -> search.findViewById(R.id.location_list) != null);
        pickStation(search, origin);
        // pickStation looks up the list and edit field by id on the activity, so it must wait
        // until the destination fragment has a view.
        TestSupport.idleUntil("destination search", () -> search.getSupportFragmentManager().findFragmentByTag("ReturnSearchFragment") != null
                && search.getSupportFragmentManager().findFragmentByTag("ReturnSearchFragment").getView() != null);
        pickStation(search, destination);
        // The search activity reports RESULT_OK only once both stations have been picked.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        returnResult(main, search);
    }

    /** Picks the departure day three days from today in the date picker. */
    static Calendar pickDepartureDay(MainActivity main) {
        tap(main.findViewById(R.id.departure_date_text));
        // The tap shows a DatePickerDialog, and the latest dialog Robolectric saw is that picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar carries over month ends: from the 30th of a 31-day month, adding 3 gives the
        // 2nd of the next month.
        day.add(Calendar.DAY_OF_MONTH, 3);
        // Calendar.MONTH is zero-based, the same as DatePicker's month, so it is passed on without
        // change.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The day is returned so the caller can compare it with the departure date in the trip.
        return day;
    }

    /**
     * A loopback server between the app and the stand-in server, as a slow network: it passes each
     * request on, and sends the answers to the station searches for the texts (upper case, as the
     * app sends them) in this order, each a moment after the one before: the top destinations, then
     * the names, each the last text first. Returns its address.
     */
    private static String answersLastTextFirst(String server, String... texts) throws IOException {
        List<String> order = new ArrayList<>();
        // For the texts "NEW" and "NEWA" the turns are: top for NEWA, top for NEW, name for NEWA,
        // name for NEW; a request's index in this list is its turn.
        for (String path : new String[] {"/locations/top?name=", "/locations?name="}) {
            for (int i = texts.length - 1; i >= 0; i--) {
                order.add(path + texts[i]);
            }
        }
        // The count of answers released so far; an array lets the handler change it, and the array
        // also serves as the lock the handlers wait on.
        int[] sent = {0};
        // Port 0 takes any free port on the loopback address.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Each exchange runs on a pool thread, so an answer held back for its turn doesn't stop
        // later requests from being read.
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            // Only the first query parameter counts, so "name=NEW&x=1" matches the entry
            // "name=NEW".
            String query = uri.getRawQuery() == null ? "" : uri.getRawQuery().replaceAll("&.*", "");
            // Drops the first path segment and an optional "/2.0" after it, so
            // "/x/2.0/locations?name=NEW" matches; requests that match no entry get turn -1.
            int turn = order.indexOf(uri.getPath().replaceAll("^/[^/]+(/2\\.0)?", "") + "?" + query);
            // Every request is forwarded as it came; the server base must end in "/" because the
            // leading slash of the path is dropped.
            HttpURLConnection call = (HttpURLConnection) new URL(server + uri.toString().substring(1)).openConnection();
            call.setRequestMethod(exchange.getRequestMethod());
            exchange.getRequestHeaders().forEach((name, values) -> call.setRequestProperty(name, String.join(",", values)));
            // Only requests other than GET carry a body to copy.
            if (!"GET".equals(exchange.getRequestMethod())) {
                call.setDoOutput(true);
                exchange.getRequestBody().transferTo(call.getOutputStream());
            }
            int status = call.getResponseCode();
            // Statuses of 400 and up are read from the error stream, so error answers are passed
            // back with their bodies as well.
            byte[] body = (status < 400 ? call.getInputStream() : call.getErrorStream()).readAllBytes();
            // Holds the answer until every earlier turn has been sent; after 10 seconds it is sent
            // anyway, so a request the app never makes can't hang the test.
            synchronized (sent) {
                long end = System.currentTimeMillis() + 10_000;
                // Turn -1 is never greater than the count, so unordered requests pass straight
                // through.
                while (turn > sent[0] && System.currentTimeMillis() < end) {
                    try {
                        sent.wait(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            exchange.getResponseHeaders().set("Content-Type", call.getContentType());
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Only ordered answers move the count on, each 300 ms after it is written, so the next
            // answer in turn arrives a moment later.
            if (turn >= 0) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (sent) {
                    sent[0]++;
                    sent.notifyAll();
                }
            }
        });
        proxy.start();
        // Ends in "/" so that it joins with request paths the way this handler joins them to the
        // server base.
        return "http://127.0.0.1:" + proxy.getAddress().getPort() + "/";
    }

    @Test
    public void searchWithStationsDateAndTwoAdultsOpensTheDepartures() throws IOException {
        // The answers for "NEW" come late, New York among its top destinations.
        String server = System.getProperty("bravatro.api.url");
        // The proxy address is set only while the app opens; the finally puts the original back
        // even if opening fails, so later tests talk to the server directly.
        System.setProperty("bravatro.api.url", answersLastTextFirst(server, "NEW", "NEWA"));
        MainActivity main;
        try {
            main = openBookTab();
        } finally {
            System.setProperty("bravatro.api.url", server);
        }

        // The origin by part of its name, which only the name search finds (Newark is no top
        // destination); the destination by ZIP code: the station nearest to 53202 is Milwaukee's.
        pickStations(main, "Newa", "53202");
        assertEquals("Newark, NJ", ((TextView) main.findViewById(R.id.origin)).getText().toString());
        assertEquals("Milwaukee, WI", ((TextView) main.findViewById(R.id.destination)).getText().toString());

        Calendar day = pickDepartureDay(main);

        tap(main.findViewById(R.id.passengers_button));
        PassengerCountActivity passengers = startForResult(main, PassengerCountActivity.class);
        tap(passengers.findViewById(R.id.adults_plus_btn));
        tap(passengers.findViewById(R.id.btn_saveChanges));
        returnResult(main, passengers);
        // One tap of the plus on the count the form handed over gives two, which the form shows as
        // "2 passengers".
        assertEquals("2 passengers", ((TextView) main.findViewById(R.id.passengers_num_total)).getText().toString());

        tap(main.findViewById(R.id.find_fares));
        // Robolectric records the started activity rather than running it, so the test can read
        // its intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SelectOwpDeparture", next.getStringExtra("NextScreen"));
        AppParameters trip = (AppParameters) next.getSerializableExtra("AppParameters");
        assertEquals("Newark, NJ", trip.getOrigin().getName());
        assertEquals("Milwaukee, WI", trip.getDestination().getName());
        // Only the day of the month is compared with the day picked.
        assertEquals(day.get(Calendar.DAY_OF_MONTH), trip.getDepartureDate().getDayOfMonth());
        assertEquals(2, trip.getAdultCount());
    }

    @Test
    public void findFaresWithoutOriginShowsTheFormsError() {
        MainActivity main = openBookTab();

        // With no stations picked, the tap has to fail the form's checks.
        tap(main.findViewById(R.id.find_fares));

        TextView originError = main.findViewById(R.id.origin_error);
        assertEquals(View.VISIBLE, originError.getVisibility());
        assertEquals(main.getString(R.string.origin_destination_required), originError.getText().toString());
        assertNotNull(main.findViewById(R.id.bottom_error));
        // No activity starts when the form has errors.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
