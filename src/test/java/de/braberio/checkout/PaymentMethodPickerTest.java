/*
 * Checks the payment method picker for a reservation made on the test server. reserve posts a
 * reservation for a currency and shopper reference and stores its id and token before each picker
 * is built. The picker closes with a cancelled result when the reservation offers no method.
 * Otherwise it lists the methods and saved cards, and a tap starts the matching screen with the
 * extras it needs.
 */
package de.braberio.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.bravatro.mobile.consumer.TestSupport;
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

import de.braberio.checkout.ui.payment.PaymentMethodPickerActivity;
import de.braberio.payments.ui.creditcard.AdyenCreditCardActivity;
import de.braberio.network.entity.cart.RemoteCartReservation;
import reservation.ReservationStore;
import com.bravatro.mobile.consumer.R;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodPickerTest {

    /**
     * Reserves with an empty shopper reference.
     */
    private static void reserve(String currency) throws Exception {
        reserve(currency, "");
    }

    /**
     * Posts a one-adult reservation with the given currency and shopper reference, then stores the
     * returned id and token for the picker activity built next.
     */
    private static void reserve(String currency, String shopper) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestSupport.server().url() + "checkout/reservations").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The JSON is built by concatenation, so currency and shopper must not contain quotes
            // or backslashes.
            out.write(("{\"currency\":\"" + currency + "\",\"shopperReference\":\"" + shopper + "\",\"passengers\":[{\"type\":\"adult\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reservation;
        try (InputStream in = connection.getInputStream()) {
            reservation = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        TestSupport.app().getAppComponent().get(ReservationStore.class).storeReservation(new RemoteCartReservation(
                reservation.get("id").getAsString(), reservation.get("token").getAsString(), 900));
    }

    @Test
    public void thePickerFinishesCancelledWhenNoMethodIsOffered() throws Exception {
        reserve("EUR");
        // EUR gives the picker methods to show, so it stays open.
        assertFalse(Robolectric.buildActivity(PaymentMethodPickerActivity.class).setup().get().isFinishing());

        // CHF is answered with no method, and the picker then closes at once with RESULT_CANCELED
        // instead of showing an empty list.
        reserve("CHF");
        PaymentMethodPickerActivity activity = Robolectric.buildActivity(PaymentMethodPickerActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void thePickerListsTheReservationsMethodsAndATapOpensThatMethodsScreen() throws Exception {
        reserve("EUR", "shopper-7");
        PaymentMethodPickerActivity activity = Robolectric.buildActivity(PaymentMethodPickerActivity.class).setup().get();
        ListView methods = activity.findViewById(R.id.payment_methods);
        // Adapter items are read through toString, so the expected text is what each entry prints.
        String[] shown = new String[methods.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = methods.getAdapter().getItem(i).toString();
        }
        // With this shopper the list has six entries: four method keys, then two saved cards shown
        // as a brand and their last four digits.
        assertEquals("[adyen_cc, adyen_ideal, adyen_pix, paypal, VISA **** 1111, AMEX **** 0005]", java.util.Arrays.toString(shown));

        // Position 0, the first method, starts the credit card screen.
        methods.performItemClick(null, 0, 0);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdyenCreditCardActivity.class.getName(), card.getComponent().getClassName());
        // Building that screen from the started intent checks that the intent alone is enough for
        // it to add its card input fragment.
        AdyenCreditCardActivity screen = Robolectric.buildActivity(AdyenCreditCardActivity.class, card).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("AdyenCreditCardInputFragment") != null);

        // Position 4 is the first saved card; its intent marks a saved payment and carries that
        // card's id, 7.
        methods.performItemClick(null, 4, 4);
        Intent savedCard = shadowOf(activity).getNextStartedActivity();
        assertTrue(savedCard.getBooleanExtra("is_saved_payment", false));
        assertEquals(7, savedCard.getIntExtra("saved_credit_card_id", 0));
    }
}
