/*
 * Drives the checkout screens against the test server. Reservations are created by posting to the
 * server and put into the app's reservation store before an activity is built, and the screen then
 * shows totals, travellers and vouchers. The tests check the total before and after vouchers, that
 * travellers and the pay button wait for the reservation's passenger answer, and what the
 * passenger and invoice screens write into their stores. Stores are taken from the application's
 * component, so the values a test puts in are the ones the activities use.
 */
package de.braberio.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.standin.CheckoutApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import data.Passenger;
import data.PassengerStore;
import de.braberio.checkout.ui.CheckoutActivity;
import de.braberio.checkout.ui.passenger.input.PassengerActivity;
import de.braberio.checkout.ui.payment.InvoiceActivity;
import de.braberio.checkout.ui.payment.VoucherInputView;
import invoice.InvoiceStore;
import de.braberio.network.entity.cart.RemoteCartReservation;
import reservation.ReservationStore;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Posts the JSON body to the given path under the test server's url and parses the answer as a
     * JSON object. setDoOutput makes the connection send a POST, and getInputStream throws on an
     * error status, failing the test.
     */
    private static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestSupport.server().url() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void aCheckoutWithTwoPassengersAndAVoucherShowsTheStandInsTotal() throws Exception {
        JsonObject reservation = post("checkout/reservations", "{\"currency\":\"EUR\",\"passengers\":["
                + "{\"type\":\"adult\",\"firstName\":\"Ada\",\"lastName\":\"Byron\"},"
                + "{\"type\":\"child\",\"firstName\":\"Max\",\"lastName\":\"Byron\"}]}");
        // Storing the server's id and token before the activity is built gives the checkout a
        // reservation to load; the test passes it in no other way.
        String id = reservation.get("id").getAsString();
        TestSupport.app().getAppComponent().get(ReservationStore.class).storeReservation(
                new RemoteCartReservation(id, reservation.get("token").getAsString(), 900));

        // setup runs create, start and resume, so the screen has begun loading before the first
        // wait.
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();

        TextView shown = activity.findViewById(R.id.fc_total);
        // Compared by prefix because text follows the number; the wait ends once the total reads
        // 39.80.
        TestSupport.idleUntil("the total 39.80", () -> shown.getText().toString().startsWith("39.80 "));
        // Travellers appear as first and last name, joined by a comma and a space in the order
        // they were posted.
        TestSupport.idleUntil("the passengers", () -> ((TextView) activity.findViewById(R.id.fc_passengers)).getText().toString().equals("Ada Byron, Max Byron"));

        // A voucher typed in the checkout's field: a refused one shows the backend's message, a valid one lowers the total
        VoucherInputView voucher = activity.findViewById(R.id.fc_voucher);
        // Clicking the closed view brings up the input, and redeem is clicked only after it turns
        // enabled for the typed code.
        voucher.binding.closedFocusView.performClick();
        voucher.binding.voucherInput.setText("winter25");
        TestSupport.idleUntil("redeem enabled", () -> voucher.binding.redeemButton.isEnabled());
        voucher.binding.redeemButton.performClick();
        // The code is typed in lowercase but the refusal names it in capitals, and the total stays
        // at 39.80.
        TestSupport.idleUntil("the refusal", () -> "The voucher WINTER25 is not valid".equals(String.valueOf(voucher.binding.voucherInputLayout.getError())));
        assertTrue(shown.getText().toString().startsWith("39.80 "));

        // Worked number: this accepted code takes the total from 39.80 to 29.80, which is 10.00
        // off.
        voucher.binding.voucherInput.setText("SPRING10");
        TestSupport.idleUntil("redeem enabled", () -> voucher.binding.redeemButton.isEnabled());
        voucher.binding.redeemButton.performClick();
        TestSupport.idleUntil("the total 29.80", () -> shown.getText().toString().startsWith("29.80 "));
        // Once redeemed, the field switches to its redeemed view.
        TestSupport.idleUntil("the redeemed voucher", () -> voucher.binding.redeemedFocusView.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void whileItsTravellersLoadTheCheckoutShowsNoOtherReservationsAndPayWaits() throws Exception {
        // A reservation with a single adult, whose name is the one expected later.
        JsonObject reservation = post("checkout/reservations", "{\"currency\":\"EUR\",\"passengers\":[{\"type\":\"adult\",\"firstName\":\"Kaj\",\"lastName\":\"Moberg\"}]}");
        // the travellers of the checkout before
        TestSupport.app().getAppComponent().get(PassengerStore.class).setPassengers(Arrays.asList(new Passenger("Ada", "Byron", "adult")));
        TestSupport.app().getAppComponent().get(ReservationStore.class).storeReservation(
                new RemoteCartReservation(reservation.get("id").getAsString(), reservation.get("token").getAsString(), 900));
        // A fresh latch of count one is placed in CheckoutApi before the screen starts; until it
        // is counted down, the travellers stay unset.
        CheckoutApi.passengersAnswer = new CountDownLatch(1);

        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        TextView names = activity.findViewById(R.id.fc_passengers);
        // Waiting for a non-empty total shows that the screen has loaded while the passengers are
        // still held back.
        TestSupport.idleUntil("the total", () -> ((TextView) activity.findViewById(R.id.fc_total)).getText().length() > 0);
        // The passenger field is blank rather than showing the traveller already in the store, so
        // the earlier list is not shown in the meantime.
        assertEquals("", names.getText().toString());
        // Pay stays disabled while the travellers are unknown.
        assertFalse(activity.findViewById(R.id.pay).isEnabled());

        // Counting down the latch lets the reservation's own traveller arrive, after which pay
        // turns enabled.
        CheckoutApi.passengersAnswer.countDown();
        TestSupport.idleUntil("the reservation's travellers", () -> names.getText().toString().equals("Kaj Moberg"));
        assertTrue(activity.findViewById(R.id.pay).isEnabled());
    }

    @Test
    public void thePassengerScreenKeepsTheNamesEnteredForTheCheckout() {
        PassengerStore store = TestSupport.app().getAppComponent().get(PassengerStore.class);
        // One blank adult gives the form a single passenger to fill.
        store.setPassengers(Arrays.asList(new Passenger("", "", "adult")));
        PassengerActivity activity = Robolectric.buildActivity(PassengerActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.ipf_first_name)).setText("Ada");
        ((EditText) activity.findViewById(R.id.ipf_last_name)).setText("Byron");
        // Saving writes the typed names back into the same store the checkout reads.
        activity.findViewById(R.id.fp_save).performClick();

        // getNames renders each passenger as first and last name.
        assertEquals("Ada Byron", data.PassengersKt.getNames(store.getPassengers()));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void theInvoiceAddressIsKeptOnlyWithANameAndAnAddress() {
        InvoiceStore store = TestSupport.app().getAppComponent().get(InvoiceStore.class);
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.fi_name)).setText("Byron Ltd");

        // With the address still empty, save keeps nothing and the stored name stays empty.
        activity.findViewById(R.id.fi_save).performClick();
        assertEquals("", store.name());

        ((EditText) activity.findViewById(R.id.fi_address)).setText("1 Main Street");
        // Once both fields are filled, save stores both and closes the screen.
        activity.findViewById(R.id.fi_save).performClick();
        assertEquals("Byron Ltd", store.name());
        assertEquals("1 Main Street", store.address());
        assertTrue(activity.isFinishing());
    }
}
