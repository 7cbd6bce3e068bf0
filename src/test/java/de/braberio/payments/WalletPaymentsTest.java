/*
 * Covers the wallet, saved-card and hosted-card-form payment screens in the same way. A
 * reservation is created on the local server and stored in ReservationStore, the screen is driven
 * in Robolectric, and the result is checked both on screen and in the reservation the server
 * returns. reserve can attach a shopper reference, on which the saved-card tests' accept-or-refuse
 * outcome depends. payWithSavedCard holds the steps the two saved-card tests share.
 */
package de.braberio.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import android.view.WindowManager;

import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.braberio.network.entity.cart.RemoteCartReservation;
import android.app.Activity;
import android.content.Intent;
import d60.AdyenSavedCreditCardInputFragment;
import de.braberio.payments.ui.creditcard.AdyenCreditCardActivity;
import android.net.Uri;
import de.braberio.payments.ui.googlepay.AdyenGooglePayActivity;
import de.braberio.payments.ui.googlepay.GooglePayActivity;
import de.braberio.payments.ui.paypal.PayPalActivity;
import de.braberio.payments.ui.payu.PayUCreditCardActivity;
import v60.PayUCreditCardPayReservationFragment;
import j60.GooglePayPayReservationFragment;
import t60.PayPalPaymentFragment;
import reservation.ReservationStore;
import data.Passenger;
import data.PassengerStore;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WalletPaymentsTest {

    @Test
    public void googlePayWithoutAReadyWalletShowsTheScreensMessage() throws Exception {
        // No reservation is stored. The test only checks that the screen reports the wallet as
        // unavailable and stays open.
        TestSupport.server();
        TestSupport.app();
        GooglePayActivity activity = Robolectric.buildActivity(GooglePayActivity.class).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        GooglePayPayReservationFragment fragment = (GooglePayPayReservationFragment)
                activity.getSupportFragmentManager().findFragmentByTag("GooglePayPayReservationFragment");
        TestSupport.idleUntil("the message", () -> fragment.binding.errorMessage.getVisibility() == View.VISIBLE);
        assertEquals("Google Pay is not available on this device.", fragment.binding.errorMessage.getText().toString());
        assertFalse(activity.isFinishing());
    }

    /**
     * A null body gives a GET; any other body, even an empty one, is written as UTF-8 and makes it
     * a POST. The reply must be a JSON object, and an HTTP error status throws from
     * getInputStream.
     */
    private static JsonObject call(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A reservation of one adult on the stand-in, stored as the app's checkout stores it. */
    private static String reserve() throws Exception {
        return reserve("EUR");
    }

    private static String reserve(String currency) throws Exception {
        // An empty shopper reference is sent for reservations not tied to any saved card.
        return reserve(currency, "");
    }

    /** The same, of the shopper of that reference. */
    private static String reserve(String currency, String shopper) throws Exception {
        JsonObject reservation = call(TestSupport.server().url() + "checkout/reservations", "{\"currency\":\"" + currency
                + "\",\"shopperReference\":\"" + shopper + "\",\"passengers\":[{\"type\":\"adult\"}]}");
        String id = reservation.get("id").getAsString();
        TestSupport.app().getAppComponent().get(ReservationStore.class)
                .storeReservation(new RemoteCartReservation(id, reservation.get("token").getAsString(), 900));
        return id;
    }

    /**
     * Rethrows call's checked exception as an IllegalStateException, so callers need not declare
     * it.
     */
    private static JsonObject reservation(String id) {
        try {
            return call(StandInServer.get().url() + "checkout/reservations?id=" + id, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void payPalCanceledThereShowsTheMessageAndApprovedThereEndsWithTheOrder() throws Exception {
        String id = reserve();
        PassengerStore passengers = TestSupport.app().getAppComponent().get(PassengerStore.class);
        // The payment step sends these passengers and this email to the server; the end of the
        // test reads back a passenger count of 2 and the same email.
        passengers.setPassengers(Arrays.asList(new Passenger("Ada", "Byron", "adult"), new Passenger("Max", "Byron", "child")));
        passengers.setEmail("ada@example.com");
        ActivityController<PayPalActivity> controller = Robolectric.buildActivity(PayPalActivity.class).setup();
        PayPalActivity activity = controller.get();
        PayPalPaymentFragment fragment = (PayPalPaymentFragment) activity.getSupportFragmentManager().findFragmentByTag("PayPalPaymentFragment");
        // getNextStartedActivity removes the page intent from the queue, so the later wait after
        // retry sees only the new one.
        TestSupport.idleUntil("PayPal's page", () -> shadowOf(activity).getNextStartedActivity() != null);
        // The shopper comes back without approving
        controller.pause().resume();
        // Resuming with no return intent is treated as a failed attempt, so the step shows its
        // message and a retry button while the reservation stays pending.
        TestSupport.idleUntil("the step's message", () -> fragment.binding.retry.getVisibility() == View.VISIBLE);
        assertEquals("The payment could not be made. Please try again.", fragment.binding.errorMessage.getText().toString());
        assertEquals("pending", reservation(id).get("status").getAsString());

        fragment.binding.retry.performClick();
        TestSupport.idleUntil("PayPal's page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // Posting to the URL of the page that was started approves the payment on the server. The
        // reply gives the returnUrl the shopper is sent back to.
        JsonObject approved = call(shadowOf(activity).getNextStartedActivity().getDataString(), "");
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(approved.get("returnUrl").getAsString()));
        // The return URL must resolve to this activity through its intent filter, or the system
        // would never deliver it there.
        assertEquals(PayPalActivity.class.getName(), back.resolveActivity(activity.getPackageManager()).getClassName());
        // Pausing, delivering the new intent and resuming follows the order in which the system
        // brings a return to a running activity.
        controller.pause().newIntent(back).resume();
        TestSupport.idleUntil("the paid screen to finish", activity::isFinishing);
        JsonObject reservation = reservation(id);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(reservation.get("orderId").getAsString(), shadowOf(activity).getResultIntent().getStringExtra("order_id"));
        // passengers holds the count as a string: the two passengers set earlier give "2".
        assertEquals("2", reservation.getAsJsonObject("payment").get("passengers").getAsString());
        assertEquals("ada@example.com", reservation.getAsJsonObject("payment").get("email").getAsString());
    }

    @Test
    public void aSavedCardWithItsSecurityCodePaysTheReservation() throws Exception {
        // shopper-7 is the reference saved card 7 belongs to, so this payment is accepted.
        String id = reserve("EUR", "shopper-7");
        AdyenCreditCardActivity activity = payWithSavedCard();
        TestSupport.idleUntil("the payment screen to finish", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("paid", reservation(id).get("status").getAsString());
    }

    @Test
    public void aSavedCardOfAnotherShopperIsRefused() throws Exception {
        // The same card 7 is used for a reservation of another shopper, so the input step refuses
        // it and the status stays pending.
        String id = reserve("EUR", "shopper-9");
        AdyenCreditCardActivity activity = payWithSavedCard();
        AdyenSavedCreditCardInputFragment input = (AdyenSavedCreditCardInputFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenSavedCreditCardInputFragment");
        TestSupport.idleUntil("the refusal", () -> input.binding.errorMessage.getVisibility() == View.VISIBLE);
        assertEquals("The card is not the shopper's", input.binding.errorMessage.getText().toString());
        assertEquals("pending", reservation(id).get("status").getAsString());
    }

    /** Saved card 7 (its shopper's reference is shopper-7), paid with its security code. */
    private static AdyenCreditCardActivity payWithSavedCard() {
        // is_saved_payment set to true selects the saved-card input fragment, and
        // saved_credit_card_id picks card 7.
        AdyenCreditCardActivity activity = Robolectric.buildActivity(AdyenCreditCardActivity.class, new Intent()
                .putExtra("is_saved_payment", true).putExtra("saved_credit_card_id", 7)).setup().get();
        AdyenSavedCreditCardInputFragment input = (AdyenSavedCreditCardInputFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenSavedCreditCardInputFragment");
        // Waits until the loaded card's description ends in 1111 before the security code is
        // typed.
        TestSupport.idleUntil("the saved card", () -> input.binding.cardDescription.getText().toString().endsWith("1111"));
        input.binding.securityCode.setText("737");
        TestSupport.idleUntil("pay enabled", () -> input.binding.payButton.isEnabled());
        input.binding.payButton.performClick();
        return activity;
    }

    @Test
    public void payUStartsThePaymentAndShowsItsCardForm() throws Exception {
        String id = reserve("PLN");
        PayUCreditCardActivity activity = Robolectric.buildActivity(PayUCreditCardActivity.class).setup().get();
        PayUCreditCardPayReservationFragment fragment = (PayUCreditCardPayReservationFragment)
                activity.getSupportFragmentManager().findFragmentByTag("PayUCreditCardPayReservationFragment");
        // The card form is a WebView; the wait ends once it has been given a URL to load.
        TestSupport.idleUntil("the card form", () -> shadowOf(fragment.binding.webView).getLastLoadedUrl() != null);
        JsonObject reservation = reservation(id);
        assertEquals("payu_cc", reservation.getAsJsonObject("payment").get("method").getAsString());
        // The loaded URL ends with hash= followed by the payment hash the server recorded, which
        // ties the form to this payment.
        assertTrue(shadowOf(fragment.binding.webView).getLastLoadedUrl()
                .endsWith("hash=" + reservation.getAsJsonObject("payment").get("paymentHash").getAsString()));
        assertEquals("pending", reservation.get("status").getAsString());
    }

    @Test
    public void theGooglePayRedirectReadsTheOrderOfThePaidReservation() throws Exception {
        String id = reserve();
        ActivityController<AdyenGooglePayActivity> controller = Robolectric.buildActivity(AdyenGooglePayActivity.class).setup();
        AdyenGooglePayActivity activity = controller.get();
        // The card payment is posted straight to the server, so the reservation is already paid
        // when the redirect arrives.
        call(StandInServer.get().url() + "payments/card", "{\"reservationId\":\"" + id + "\",\"encryptedCardNumber\":\"4111111111111111\","
                + "\"encryptedExpiryMonth\":\"12\",\"encryptedExpiryYear\":\"2045\",\"encryptedSecurityCode\":\"737\"}");
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("appadyencheckout://mobile.example/googlepay?redirectResult=abc"));
        // The redirect link must resolve to this activity through its intent filter.
        assertEquals(AdyenGooglePayActivity.class.getName(), redirect.resolveActivity(activity.getPackageManager()).getClassName());
        // Delivering the redirect makes the screen read the paid reservation and finish with
        // RESULT_OK.
        controller.newIntent(redirect);
        TestSupport.idleUntil("the paid screen to finish", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
