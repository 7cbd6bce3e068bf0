package de.braberio.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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
import de.braberio.network.entity.cart.RemoteCartReservation;
import reservation.ReservationStore;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodPickerTest {

    private static void reserve(String currency) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestSupport.server().url() + "checkout/reservations").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"currency\":\"" + currency + "\",\"passengers\":[{\"type\":\"adult\"}]}").getBytes(StandardCharsets.UTF_8));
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
        assertFalse(Robolectric.buildActivity(PaymentMethodPickerActivity.class).setup().get().isFinishing());

        reserve("CHF");
        PaymentMethodPickerActivity activity = Robolectric.buildActivity(PaymentMethodPickerActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
