/*
 * Drives each payment screen in Robolectric against a local HTTP server, and checks both what the
 * screen does and the reservation status the server reports. Each test first calls reserve, which
 * posts a new reservation to the server and saves the returned id and token in the app's
 * ReservationStore, so screens built afterwards act on that reservation. The helpers call,
 * reservation and status read server state over plain HTTP. payAtProvider marks the recorded
 * payment as paid, which lets a test show that a redirect return finishes the screen only after
 * that step. The card tests share payByCard, which fills and submits the card form, and
 * payBinding, which reads the pay step's views.
 */
package de.braberio.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;

import b60.AdyenCreditCardInputFragment;
import cartstore.CartStore;
import de.braberio.checkout.ui.CheckoutActivity;
import de.braberio.checkout.ui.payment.PaymentMethodPickerActivity;
import de.braberio.network.entity.cart.RemoteCartReservation;
import de.braberio.payments.ui.creditcard.AdyenCreditCardActivity;
import de.braberio.payments.ui.free.PayFreeActivity;
import de.braberio.payments.ui.ideal.AdyenIdealActivity;
import de.braberio.payments.ui.onlinebankingpl.AdyenOnlineBankingPLActivity;
import de.braberio.payments.ui.pix.AdyenPixActivity;
import de.braberio.payments.ui.swish.AdyenSwishActivity;
import de.braberio.payments.ui.swish.pay.AdyenSwishPayReservationFragment;
import e60.AdyenCreditCardPayReservationFragmentBinding;
import g60.PayFreeFragment;
import g70.AdyenWebComponentPayReservationFragment;
import k60.AdyenIdealFragment;
import n50.RedirectUrlProvider;
import r60.AdyenOnlineBankingPLFragment;
import reservation.ReservationStore;
import w50.AdyenCreditCardPayReservationFragment;
import y60.AdyenPixPayReservationFragment;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /**
     * Defaults the currency to EUR; tests for a method tied to another currency call the
     * one-argument form instead.
     */
    private static String reserve() throws Exception {
        return reserve("EUR");
    }

    /** A reservation of one adult (Ada Byron) on the stand-in, stored as the app's checkout stores it. */
    private static String reserve(String currency) throws Exception {
        StandInServer server = TestSupport.server();
        // The response must contain id and token, both read below; a missing field makes get
        // return null, and getAsString then fails with a NullPointerException.
        JsonObject reservation = call(server.url() + "checkout/reservations", "{\"currency\":\"" + currency + "\",\"passengers\":[{\"type\":\"adult\",\"firstName\":\"Ada\",\"lastName\":\"Byron\"}]}");
        String id = reservation.get("id").getAsString();
        // No screen below is given the id, so storing the reservation here is what lets those
        // screens act on it.
        TestSupport.app().getAppComponent().get(ReservationStore.class)
                .storeReservation(new RemoteCartReservation(id, reservation.get("token").getAsString(), 900));
        return id;
    }

    /**
     * When body is non-null, setDoOutput turns the request into a POST and the body is written as
     * UTF-8; an empty string still posts, just with no bytes. A null body leaves the request a
     * GET. getInputStream throws for an HTTP error status, and the reply must parse as a JSON
     * object, so either case fails the test.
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

    /**
     * Reads the reservation's current server-side state with a GET; status, the payment details
     * and orderId are all taken from this object.
     */
    private static JsonObject reservation(String id) throws Exception {
        return call(StandInServer.get().url() + "checkout/reservations?id=" + id, null);
    }

    private static String status(String id) throws Exception {
        // The values these tests expect are pending, before payment, and paid, after it.
        return reservation(id).get("status").getAsString();
    }

    /** The shopper pays the reservation's recorded payment at its provider. */
    private static JsonObject payAtProvider(String id) throws Exception {
        // Takes the paymentHash the server recorded when a screen started the payment, then posts
        // an empty body to the provider endpoint with it. If no payment was started, payment is
        // absent and getAsJsonObject returns null, so the call fails. The reply carries the
        // orderId that the Pix test compares.
        return call(StandInServer.get().url() + "provider?hash="
                + reservation(id).getAsJsonObject("payment").get("paymentHash").getAsString(), "");
    }

    private static AdyenCreditCardActivity payByCard(String number, YearMonth expiry) {
        // is_saved_payment set to false makes the activity show the fragment for typing a new card
        // rather than the one for a saved card.
        AdyenCreditCardActivity activity = Robolectric.buildActivity(AdyenCreditCardActivity.class,
                new Intent().putExtra("is_saved_payment", false)).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        AdyenCreditCardInputFragment input = (AdyenCreditCardInputFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenCreditCardInputFragment");
        input.binding.cardNumber.setText(number);
        // Formats the expiry as MM/YY: month 3 of a year ending in 31 gives 03/31, because %02d
        // pads the month to two digits and year % 100 keeps only the last two digits of the year.
        input.binding.expiryDate.setText(String.format("%02d/%02d", expiry.getMonthValue(), expiry.getYear() % 100));
        input.binding.securityCode.setText("737");
        // Waits until the form itself enables pay after the three fields are filled, and only then
        // clicks it.
        TestSupport.idleUntil("pay enabled", () -> input.binding.payButton.isEnabled());
        input.binding.payButton.performClick();
        return activity;
    }

    private static AdyenCreditCardPayReservationFragmentBinding payBinding(AdyenCreditCardActivity activity) {
        AdyenCreditCardPayReservationFragment pay = (AdyenCreditCardPayReservationFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenCreditCardPayReservationFragment");
        // Returns null until the pay fragment is added and its view created, so a polling caller
        // can test for null before touching binding.
        return pay == null || pay.getView() == null ? null : pay.binding;
    }

    @Test
    public void payingByCardWithAValidNumberCompletesTheReservation() throws Exception {
        String id = reserve();
        // An expiry two years ahead keeps the card valid whatever the current date is.
        AdyenCreditCardActivity activity = payByCard("4111 1111 1111 1111", YearMonth.now().plusYears(2));
        // Finishing with RESULT_OK is the screen's success signal; the server status then confirms
        // the payment was recorded.
        TestSupport.idleUntil("the payment screen to finish", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("paid", status(id));
    }

    @Test
    public void aCardPaymentChosenInTheCheckoutEndsItWithTheOrderAndClearsTheCart() throws Exception {
        String id = reserve();
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        // Waiting for the traveller from reserve to appear shows the checkout has loaded the
        // stored reservation before pay is pressed.
        TestSupport.idleUntil("the travellers", () -> "Ada Byron".equals(((TextView) checkout.findViewById(R.id.fc_passengers)).getText().toString()));
        checkout.findViewById(R.id.pay).performClick();
        // peek leaves the picker's intent queued, so the next line can still take it.
        TestSupport.idleUntil("the payment methods", () -> shadowOf(checkout).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult choice = shadowOf(checkout).getNextStartedActivityForResult();
        // The picker is built from the exact intent the checkout sent, as the system would have
        // started it.
        PaymentMethodPickerActivity picker = Robolectric.buildActivity(PaymentMethodPickerActivity.class, choice.intent).setup().get();
        ((ListView) picker.findViewById(R.id.payment_methods)).performItemClick(null, 0, 0);
        // Choosing the first method made the picker request the card screen for a result; that
        // request is kept so its result can be delivered back later.
        ShadowActivity.IntentForResult cardRequest = shadowOf(picker).getNextStartedActivityForResult();
        // Robolectric does not start the requested activities, so the card screen is built here on
        // its own. Its result is handed back by hand: first card to picker, then picker to
        // checkout.
        AdyenCreditCardActivity card = payByCard("4012 8888 8888 1881", YearMonth.now().plusYears(2));
        TestSupport.idleUntil("the card screen to finish", card::isFinishing);
        shadowOf(picker).receiveResult(cardRequest.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());

        // The picker's own result is read only after it has received the card's, so this order
        // matters.
        shadowOf(checkout).receiveResult(choice.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.idleUntil("the checkout to finish", checkout::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        // The order id the checkout returns must match the one the server stored for the now-paid
        // reservation.
        assertEquals(reservation(id).get("orderId").getAsString(), shadowOf(checkout).getResultIntent().getStringExtra("order_id"));
        // After a completed order, both the stored reservation and the cart are empty.
        assertNull(TestSupport.app().getAppComponent().get(ReservationStore.class).getReservation());
        assertNull(TestSupport.app().getAppComponent().get(CartStore.class).getCart());
    }

    @Test
    public void anExpiredCardShowsTheErrorAndCompletesNothing() throws Exception {
        String id = reserve();
        // An expiry one month in the past is expired whatever the current date. The screen must
        // stay open with the message, and the reservation must stay pending.
        AdyenCreditCardActivity activity = payByCard("4111111111111111", YearMonth.now().minusMonths(1));
        // The pay fragment may not be attached yet when waiting starts, hence the null check
        // before reading its error view.
        TestSupport.idleUntil("the error", () -> payBinding(activity) != null
                && payBinding(activity).errorMessage.getVisibility() == View.VISIBLE);
        AdyenCreditCardPayReservationFragmentBinding binding = payBinding(activity);
        assertEquals("The card has expired", binding.errorMessage.getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals("pending", status(id));
    }

    @Test
    public void aReservationAVoucherCoversIsPaidWithoutAMethod() throws Exception {
        String id = reserve();
        // Before any voucher is applied, this screen refuses and shows its error, and the status
        // stays pending.
        PayFreeActivity unpaid = Robolectric.buildActivity(PayFreeActivity.class).setup().get();
        PayFreeFragment fragment = (PayFreeFragment) unpaid.getSupportFragmentManager().findFragmentByTag("PayFreeFragment");
        TestSupport.idleUntil("the refusal", () -> fragment.binding.errorMessage.getVisibility() == View.VISIBLE);
        assertEquals("pending", status(id));

        // The voucher is applied on the server, then a second, freshly built screen completes the
        // same reservation; the first instance is not reused.
        call(StandInServer.get().url() + "checkout/voucher", "{\"reservationId\":\"" + id + "\",\"code\":\"FREERIDE\"}");
        Activity activity = Robolectric.buildActivity(PayFreeActivity.class).setup().get();
        TestSupport.idleUntil("the free payment", activity::isFinishing);
        assertEquals("paid", status(id));
    }

    @Test
    public void anIdealBankChoiceLeadsToTheBankAndItsReturnEndsThePaidScreen() throws Exception {
        String id = reserve();
        // The controller is kept, not just the activity, so that new intents can later be
        // delivered to the same instance.
        ActivityController<AdyenIdealActivity> controller = Robolectric.buildActivity(AdyenIdealActivity.class).setup();
        AdyenIdealFragment banks = (AdyenIdealFragment) controller.get().getSupportFragmentManager().findFragmentByTag("AdyenIdealFragment");
        // The server offers two issuers here; checking the second one (index 1) is enough to start
        // the payment.
        assertEquals(2, banks.binding.issuerList.getChildCount());
        ((RadioButton) banks.binding.issuerList.getChildAt(1)).setChecked(true);
        // Starting the payment makes the activity launch a view intent whose data is the provider
        // URL carrying the payment hash.
        TestSupport.idleUntil("the bank's page", () -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        JsonObject payment = reservation(id).getAsJsonObject("payment");
        // The issuer of the checked button is stored in the payment details on the server.
        assertEquals("1154", payment.getAsJsonObject("details").get("issuer").getAsString());
        assertEquals(StandInServer.get().url() + "provider?hash=" + payment.get("paymentHash").getAsString(),
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
        assertEquals("pending", status(id));

        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("appadyencheckout://consumer.example/ideal?redirectResult=x"));
        // This return arrives before the provider has been paid, so the pay step shows the
        // not-complete message with a retry button instead of finishing.
        controller.newIntent(back);
        AdyenWebComponentPayReservationFragment pay = (AdyenWebComponentPayReservationFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag("AdyenWebComponentPayReservationFragment");
        TestSupport.idleUntil("the step's message", () -> pay.binding.retry.getVisibility() == View.VISIBLE);
        assertEquals("The payment is not complete yet. Finish it with the provider, then try again.", pay.binding.errorMessage.getText().toString());

        // Once the provider is paid, the same return intent finishes the screen with RESULT_OK.
        payAtProvider(id);
        controller.newIntent(back);
        TestSupport.idleUntil("the paid screen to finish", controller.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void aPolishBankChoiceLeadsToTheBank() throws Exception {
        String id = reserve("PLN");
        AdyenOnlineBankingPLActivity activity = Robolectric.buildActivity(AdyenOnlineBankingPLActivity.class).setup().get();
        AdyenOnlineBankingPLFragment banks = (AdyenOnlineBankingPLFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenOnlineBankingPLFragment");
        // The issuer list creates its row views only when laid out, so it is measured and laid out
        // by hand before getChildAt is called.
        banks.binding.issuerList.measure(0, 0);
        banks.binding.issuerList.layout(0, 0, 1000, 2000);
        // Three issuers are offered; the click on index 2 picks the last one.
        assertEquals(3, banks.binding.issuerList.getAdapter().getItemCount());
        banks.binding.issuerList.getChildAt(2).performClick();
        // Idling the main looper runs the work the click queued, so the pay fragment is added
        // before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AdyenWebComponentPayReservationFragment") != null);
        TestSupport.idleUntil("the bank's page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The issuer recorded on the server is the one from the clicked row.
        assertEquals("68", reservation(id).getAsJsonObject("payment").getAsJsonObject("details").get("issuer").getAsString());
    }

    @Test
    public void pixShowsItsCodeAndAReturnEndsWithTheOrderOnlyOnceTheShopperPaid() throws Exception {
        String id = reserve();
        ActivityController<AdyenPixActivity> controller = Robolectric.buildActivity(AdyenPixActivity.class).setup();
        AdyenPixPayReservationFragment fragment = (AdyenPixPayReservationFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag("AdyenPixPayReservationFragment");
        // The code view becomes visible once the screen has started the payment on the server.
        TestSupport.idleUntil("the Pix code", () -> fragment.binding.pixCode.getVisibility() == View.VISIBLE);
        JsonObject payment = reservation(id).getAsJsonObject("payment");
        assertEquals("adyen_pix", payment.get("method").getAsString());
        // Because the displayed code ends with the payment hash, the code on screen is tied to the
        // payment the server recorded.
        assertTrue(fragment.binding.pixCode.getText().toString().endsWith(payment.get("paymentHash").getAsString()));
        assertEquals("pending", status(id));

        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("flixadyencheckout://com.bravatro.mobile.consumer/pix?redirectResult=abc"));
        // Returning before payment leaves the screen open with the not-complete message and a
        // retry button.
        controller.newIntent(back);
        TestSupport.idleUntil("the step's message", () -> fragment.binding.retry.getVisibility() == View.VISIBLE);
        assertEquals("The payment is not complete yet. Finish it with the provider, then try again.",
                fragment.binding.errorMessage.getText().toString());
        assertFalse(controller.get().isFinishing());

        // The orderId from the provider's reply must be the one the finished screen hands back.
        String orderId = payAtProvider(id).get("orderId").getAsString();
        controller.newIntent(back);
        TestSupport.idleUntil("the paid screen to finish", controller.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals(orderId, shadowOf(controller.get()).getResultIntent().getStringExtra("order_id"));
    }

    @Test
    public void swishSendsTheShopperToTheAppWhoseReturnOnlyTheSwishScreenTakes() throws Exception {
        String id = reserve();
        AdyenSwishActivity activity = Robolectric.buildActivity(AdyenSwishActivity.class).setup().get();
        // On start, the screen hands off at once to an external app through a view intent whose
        // data is the provider URL.
        TestSupport.idleUntil("the Swish app", () -> shadowOf(activity).peekNextStartedActivity() != null);
        JsonObject payment = reservation(id).getAsJsonObject("payment");
        assertEquals(StandInServer.get().url() + "provider?hash=" + payment.get("paymentHash").getAsString(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("pending", status(id));

        // The payment's own returnUrl resolves to this screen, while the card flow's redirect URL
        // resolves to the card activity. Each return therefore reaches only the screen it belongs
        // to.
        Intent swishReturn = new Intent(Intent.ACTION_VIEW, Uri.parse(payment.get("returnUrl").getAsString() + "?redirectResult=x"));
        assertEquals(AdyenSwishActivity.class.getName(), swishReturn.resolveActivity(activity.getPackageManager()).getClassName());
        Intent cardReturn = new Intent(Intent.ACTION_VIEW, Uri.parse(new RedirectUrlProvider(activity).redirectUrl() + "?redirectResult=x"));
        assertEquals(AdyenCreditCardActivity.class.getName(), cardReturn.resolveActivity(activity.getPackageManager()).getClassName());
    }

    @Test
    public void swishWithoutItsAppShowsItsMessageUntilTheShopperDismissesIt() throws Exception {
        reserve();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent, so the hand-off to the external app fails.
        shadowOf(TestSupport.app()).checkActivities(true);
        AdyenSwishActivity activity = Robolectric.buildActivity(AdyenSwishActivity.class).setup().get();
        AdyenSwishPayReservationFragment pay = (AdyenSwishPayReservationFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenSwishPayReservationFragment");
        TestSupport.idleUntil("the message", () -> pay.binding.errorMessage.getVisibility() == View.VISIBLE);
        assertEquals("The Swish app is not installed.", pay.binding.errorMessage.getText().toString());
        // This error offers no retry; the screen stays open until the dialog is dismissed.
        assertEquals(View.GONE, pay.binding.retry.getVisibility());
        assertFalse(activity.isFinishing());

        // Dismissing the latest dialog is what makes the activity finish.
        ShadowDialog.getLatestDialog().dismiss();
        TestSupport.idleUntil("the screen to close", activity::isFinishing);
    }
}
