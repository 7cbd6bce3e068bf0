/*
 * Robolectric tests of the purchase flow, from picking a departure through payment details, the
 * summary and the confirmation, checked against the booking the server stored. openPaymentDetails
 * drives ScheduleActivity for a one-way trip four days out and returns the payment screen reached
 * after confirming as a guest. fillForm and purchase carry on from there. tap clicks and then
 * idles the main looper. next takes the recorded intent, checks its class and sets that activity
 * up, because Robolectric records started activities but does not launch them. Later tests cover
 * passenger special needs, an expired card, the expiry field's length limit and the cash option.
 */
package com.bravatro.mobile.consumer.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.PlainActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.TripsTesting;
import com.bravatro.mobile.consumer.mycart.ScheduleActivity;
import com.bravatro.mobile.consumer.mytrips.trips.TripRecyclerAdapter;
import com.bravatro.mobile.consumer.purchase.paymentdetails.PaymentDetailsActivity;
import com.bravatro.mobile.consumer.purchase.paynearme.FindARetailerActivity;
import com.bravatro.mobile.consumer.widgets.adapter.ScheduleAdapter;
import com.bravatro.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;

import items.TripTypeHeaderItem;
import location.CalendarEvent;
import model.AppParameters;
import model.CalendarDate;
import model.Schedule;
import model.TripItem;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Idling after the click lets posted work run, such as dialogs, listeners and started
     * activities, before the caller checks anything.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails if the next started activity is not of the expected class, then builds it from that
     * same intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A one-way trip for two travellers, Chicago to Milwaukee, departure 1201 chosen and priced, checked out. */
    private static PaymentDetailsActivity openPaymentDetails(int adults, int seniors, int wheelchairs) {
        TestSupport.app();
        AppParameters trip = new AppParameters();
        CalendarEvent chicago = new CalendarEvent();
        chicago.setId(101);
        chicago.setName("Chicago, IL");
        CalendarEvent milwaukee = new CalendarEvent();
        milwaukee.setId(103);
        milwaukee.setName("Milwaukee, WI");
        trip.setOrigin(chicago);
        trip.setDestination(milwaukee);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 4);
        trip.setDepartureDate(new CalendarDate(day.getTime()));
        trip.setPassengerCounts(adults, 0, seniors, wheelchairs);
        trip.setCurrentScreen("SelectOwpDeparture");
        ScheduleActivity flow = Robolectric.buildActivity(ScheduleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ScheduleActivity.class).putExtra("AppParameters", trip).putExtra("NextScreen", "SelectOwpDeparture")).setup().get();
        // The ListView's adapter is a HeaderViewListAdapter whose count includes headers. The wait
        // ends once there is more than one entry, meaning at least one row beyond a header.
        TestSupport.idleUntil("the departures", () -> flow.findViewById(R.id.schedule_list) != null
                && ((ListView) flow.findViewById(R.id.schedule_list)).getAdapter() != null
                && ((HeaderViewListAdapter) ((ListView) flow.findViewById(R.id.schedule_list)).getAdapter()).getCount() > 1);
        ListView list = flow.findViewById(R.id.schedule_list);
        ScheduleAdapter schedules = (ScheduleAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The loop stops at the index of departure 1201 in the wrapped adapter.
        int first = 0;
        for (Schedule schedule : schedules.getSchedules()) {
            if (schedule.getScheduleNumber().equals("1201")) {
                break;
            }
            first++;
        }
        // getView with no convertView builds a fresh row for that index, so its select button can
        // be tapped without laying out the ListView.
        tap(schedules.getView(first, null, list).findViewById(R.id.select_schedule));
        // Check-out only becomes visible once the chosen itinerary is priced.
        TestSupport.idleUntil("the itinerary's price", () -> flow.findViewById(R.id.check_out) != null
                && flow.findViewById(R.id.check_out).getVisibility() == View.VISIBLE);
        tap(flow.findViewById(R.id.check_out));
        // Booking as a guest is confirmed first.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The payment screen must be the next activity the schedule flow started.
        PaymentDetailsActivity payment = next(flow, PaymentDetailsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return payment;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Names both passengers and fills the card, the billing address and the contact details. */
    private static void fillForm(PaymentDetailsActivity payment, String expiry) {
        // Only children with a first-name field count as passenger rows. The first named row gets
        // one first name and every later row gets the other.
        android.view.ViewGroup passengers = payment.findViewById(R.id.passengerList);
        int named = 0;
        for (int i = 0; i < passengers.getChildCount(); i++) {
            View row = passengers.getChildAt(i);
            if (row.findViewById(R.id.passengerFirstName) != null) {
                ((EditText) row.findViewById(R.id.passengerFirstName)).setText(named == 0 ? "Ann" : "Bob");
                ((EditText) row.findViewById(R.id.passengerLastName)).setText("Rider");
                named++;
            }
        }
        // Both callers produce two named rows: two adults, or one adult and one senior with a
        // wheelchair.
        assertEquals(2, named);
        type(payment, R.id.billable_first_name, "Ann");
        type(payment, R.id.billable_last_name, "Rider");
        type(payment, R.id.credit_card_nbr, "4111111111111111");
        type(payment, R.id.expiratiion_month_year, expiry);
        type(payment, R.id.credit_card_ccv, "123");
        type(payment, R.id.billable_address1, "1 Main St");
        type(payment, R.id.billable_city, "Chicago");
        type(payment, R.id.billable_zip, "60601");
        type(payment, R.id.billable_email, "ann.rider@example.com");
        type(payment, R.id.billable_phone_number, "3125550100");
        // Idling lets the form's text listeners act on the new values before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Continues to the summary and pays there: the confirmation. */
    private static ConfirmationActivity purchase(PaymentDetailsActivity payment) {
        tap(payment.findViewById(R.id.continue_to_checkout));
        PlainActivity summary = next(payment, PlainActivity.class);
        TestSupport.idleUntil("the payment summary", () -> summary.findViewById(R.id.pay_now) != null);
        // The terms control is tapped before pay now.
        tap(summary.findViewById(R.id.purchase_terms));
        tap(summary.findViewById(R.id.pay_now));
        // peekNextStartedActivity leaves the intent in place, so next can still take it
        // afterwards.
        TestSupport.idleUntil("the purchase", () -> shadowOf(summary).peekNextStartedActivity() != null);
        return next(summary, ConfirmationActivity.class);
    }

    private static String validExpiry() {
        // The card expires in December, two years after this one. A year ending in 25 gives
        // "12/27".
        return "12/" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 2);
    }

    @Test
    public void cardPurchaseReachesTheConfirmationAndTheTripsScreenFindsIt() {
        PaymentDetailsActivity payment = openPaymentDetails(2, 0, 0);
        fillForm(payment, validExpiry());
        ConfirmationActivity confirmation = purchase(payment);
        // The booking the server stored: its confirmation number and total (2 x 29 fares, fees, taxes).
        com.google.gson.JsonObject booked = StandInServer.get().bookingsFor("ann.rider@example.com").get(0);
        // The confirmation screen shows the same number the server stored for this e-mail.
        assertEquals(booked.get("confirmationNumber").getAsString(),
                ((TextView) confirmation.findViewById(R.id.confirmation_nbr)).getText().toString());
        assertEquals("$68.93", ((TextView) confirmation.findViewById(R.id.total_detail_price)).getText().toString());
        // The 0.001 tolerance allows for binary rounding of the stored double.
        assertEquals(68.93, booked.get("total").getAsDouble(), 0.001);
        // Its calendar event begins at the departure, 6:30 AM in Chicago on the day of the trip.
        tap(confirmation.findViewById(R.id.add_to_cal_label));
        // The expected begin time is 6:30 in the America/Chicago zone, four calendar days from
        // today, in epoch milliseconds.
        assertEquals(ZonedDateTime.of(LocalDate.now().plusDays(4), LocalTime.of(6, 30), ZoneId.of("America/Chicago")).toInstant().toEpochMilli(),
                shadowOf(confirmation).getNextStartedActivity().getLongExtra("beginTime", 0));

        // The trips screen finds the guest's purchase by its confirmation number and e-mail.
        String number = booked.get("confirmationNumber").getAsString();
        // The trip is looked up by its confirmation number and the buyer's e-mail, without signing
        // in.
        RecyclerView trips = TripsTesting.findTrip(TripsTesting.startMain(), number, "ann.rider@example.com");
        // The wait ends once an upcoming header's first trip carries this purchase's number.
        TestSupport.idleUntil("the purchased trip in the list", () -> ((TripRecyclerAdapter) trips.getAdapter()).getItems().stream()
                .anyMatch(item -> item instanceof TripTypeHeaderItem && ((TripTypeHeaderItem) item).isUpcoming()
                        && number.equals(((TripTypeHeaderItem) item).getTrips().get(0).getConfirmationNumber())));
        // At the time the timetable gives (06:30 at the station), and nobody travels in a wheelchair.
        assertTrue(((TripRecyclerAdapter) trips.getAdapter()).getItems().stream()
                .anyMatch(item -> item instanceof TripItem && ((TripItem) item).getDepartDate().endsWith(", 6:30 AM")));
        // The passenger's JSON is the assertion message, so a failure shows which passenger was
        // flagged.
        for (com.google.gson.JsonElement passenger : booked.getAsJsonArray("passengers")) {
            assertFalse(passenger.toString(), passenger.getAsJsonObject().get("wheelchair").getAsBoolean());
        }
    }

    @Test
    public void aWheelchairChosenForTheSeniorIsTheOnlyOneStored() {
        PaymentDetailsActivity payment = openPaymentDetails(1, 1, 1);
        fillForm(payment, validExpiry());
        type(payment, R.id.billable_email, "bob.rider@example.com");

        // The senior's row (the second) chooses Wheelchair in its list; the adult's stays as it starts.
        android.view.ViewGroup rows = payment.findViewById(R.id.passengerList);
        // The post-increment compares before adding, so the first named row gives 0 and the second
        // gives 1. Only the second row is chosen.
        View senior = null;
        for (int i = 0, named = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.passengerFirstName) != null && named++ == 1) {
                senior = rows.getChildAt(i);
            }
        }
        // Tapping the spinner opens an AlertDialog whose list holds the choices.
        tap(senior.findViewById(R.id.specialNeed_spinner));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Each choice once: no special need, wheelchair, assistance.
        assertEquals(3, choices.getCount());
        for (int i = 0; i < choices.getCount(); i++) {
            if ("Wheelchair".equals(choices.getItemAtPosition(i))) {
                // The click passes the position as both position and id, selecting the choice
                // labelled Wheelchair.
                choices.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        purchase(payment);

        // The e-mail was changed after filling the form, so this booking belongs to this test's
        // purchase alone.
        com.google.gson.JsonObject booked = StandInServer.get().bookingsFor("bob.rider@example.com").get(0);
        int wheelchairs = 0;
        for (com.google.gson.JsonElement passenger : booked.getAsJsonArray("passengers")) {
            if (passenger.getAsJsonObject().get("wheelchair").getAsBoolean()) {
                wheelchairs++;
                // The one flagged passenger must have the second row's first name, meaning the
                // senior's.
                assertEquals("Bob", passenger.getAsJsonObject().get("firstName").getAsString());
            }
        }
        assertEquals(1, wheelchairs);
    }

    @Test
    public void expiredCardShowsTheFormsErrorAndStays() {
        PaymentDetailsActivity payment = openPaymentDetails(2, 0, 0);
        // An expiry of 01/20 is already past, so validation rejects it.
        fillForm(payment, "01/20");

        tap(payment.findViewById(R.id.continue_to_checkout));

        TextView error = payment.findViewById(R.id.expiratiion_month_year_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(payment.getString(R.string.card_expired), error.getText().toString());
        // A null next activity means the payment screen started nothing and stays open.
        assertNull(shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void digitsPastedIntoTheExpiryAreCutToMonthAndYear() {
        PaymentDetailsActivity payment = openPaymentDetails(2, 0, 0);
        EditText expiry = payment.findViewById(R.id.expiratiion_month_year);
        // The cursor is placed just after the slash, at index 3, where the pasted digits go in.
        expiry.setText("01/2");
        expiry.setSelection(3);

        // Unlimited, the text would read "01/345672". The field keeps only two year digits, giving
        // "01/34".
        expiry.getText().insert(3, "34567");

        assertEquals("01/34", expiry.getText().toString());
    }

    @Test
    public void cashOrderShowsTheRetailerSearch() {
        PaymentDetailsActivity payment = openPaymentDetails(2, 0, 0);

        // Choosing cash reveals the retailer section, and its button then starts the retailer
        // search.
        tap(payment.findViewById(R.id.cash));

        assertEquals(View.VISIBLE, payment.findViewById(R.id.ll_find_a_retailer).getVisibility());
        tap(payment.findViewById(R.id.bt_find_a_retailer));
        assertEquals(FindARetailerActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }
}
