package de.braberio.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;

import b60.AdyenCreditCardInputFragment;
import de.braberio.network.entity.cart.RemoteCartReservation;
import de.braberio.payments.ui.creditcard.AdyenCreditCardActivity;
import de.braberio.payments.ui.free.PayFreeActivity;
import de.braberio.payments.ui.ideal.AdyenIdealActivity;
import de.braberio.payments.ui.onlinebankingpl.AdyenOnlineBankingPLActivity;
import de.braberio.payments.ui.pix.AdyenPixActivity;
import de.braberio.payments.ui.pix.pay.AdyenPixPayReservationViewModel;
import e60.AdyenCreditCardPayReservationFragmentBinding;
import g60.PayFreeFragment;
import k60.AdyenIdealFragment;
import r60.AdyenOnlineBankingPLFragment;
import reservation.ReservationStore;
import w50.AdyenCreditCardPayReservationFragment;
import y60.AdyenPixPayReservationFragment;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    private static String reserve() throws Exception {
        return reserve("EUR");
    }

    /** A reservation of one adult on the stand-in, stored as the app's checkout stores it. */
    private static String reserve(String currency) throws Exception {
        StandInServer server = TestSupport.server();
        JsonObject reservation = call(server.url() + "checkout/reservations", "{\"currency\":\"" + currency + "\",\"passengers\":[{\"type\":\"adult\"}]}");
        String id = reservation.get("id").getAsString();
        TestSupport.app().getAppComponent().get(ReservationStore.class)
                .storeReservation(new RemoteCartReservation(id, reservation.get("token").getAsString(), 900));
        return id;
    }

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

    private static String status(String id) throws Exception {
        return call(StandInServer.get().url() + "checkout/reservations?id=" + id, null).get("status").getAsString();
    }

    private static AdyenCreditCardActivity payByCard(String number, YearMonth expiry) {
        AdyenCreditCardActivity activity = Robolectric.buildActivity(AdyenCreditCardActivity.class,
                new Intent().putExtra("is_saved_payment", false)).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        AdyenCreditCardInputFragment input = (AdyenCreditCardInputFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenCreditCardInputFragment");
        input.binding.cardNumber.setText(number);
        input.binding.expiryDate.setText(String.format("%02d/%02d", expiry.getMonthValue(), expiry.getYear() % 100));
        input.binding.securityCode.setText("737");
        TestSupport.idleUntil("pay enabled", () -> input.binding.payButton.isEnabled());
        input.binding.payButton.performClick();
        return activity;
    }

    private static AdyenCreditCardPayReservationFragmentBinding payBinding(AdyenCreditCardActivity activity) {
        AdyenCreditCardPayReservationFragment pay = (AdyenCreditCardPayReservationFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenCreditCardPayReservationFragment");
        return pay == null || pay.getView() == null ? null : pay.binding;
    }

    @Test
    public void payingByCardWithAValidNumberCompletesTheReservation() throws Exception {
        String id = reserve();
        AdyenCreditCardActivity activity = payByCard("4111 1111 1111 1111", YearMonth.now().plusYears(2));
        TestSupport.idleUntil("the payment screen to finish", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("paid", status(id));
    }

    @Test
    public void anExpiredCardShowsTheErrorAndCompletesNothing() throws Exception {
        String id = reserve();
        AdyenCreditCardActivity activity = payByCard("4111111111111111", YearMonth.now().minusMonths(1));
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
        PayFreeActivity unpaid = Robolectric.buildActivity(PayFreeActivity.class).setup().get();
        PayFreeFragment fragment = (PayFreeFragment) unpaid.getSupportFragmentManager().findFragmentByTag("PayFreeFragment");
        TestSupport.idleUntil("the refusal", () -> fragment.binding.errorMessage.getVisibility() == View.VISIBLE);
        assertEquals("pending", status(id));

        call(StandInServer.get().url() + "checkout/voucher", "{\"reservationId\":\"" + id + "\",\"code\":\"FREERIDE\"}");
        Activity activity = Robolectric.buildActivity(PayFreeActivity.class).setup().get();
        TestSupport.idleUntil("the free payment", activity::isFinishing);
        assertEquals("paid", status(id));
    }

    @Test
    public void anIdealBankChoiceLeadsToTheBankAndItsReturnEndsThePaidScreen() throws Exception {
        String id = reserve();
        ActivityController<AdyenIdealActivity> controller = Robolectric.buildActivity(AdyenIdealActivity.class).setup();
        AdyenIdealFragment banks = (AdyenIdealFragment) controller.get().getSupportFragmentManager().findFragmentByTag("AdyenIdealFragment");
        assertEquals(2, banks.binding.issuerList.getChildCount());
        ((RadioButton) banks.binding.issuerList.getChildAt(1)).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("AdyenWebComponentPayReservationFragment") != null);

        // The bank took the payment (the stand-in records it as a card payment would be)
        call(StandInServer.get().url() + "payments/card", "{\"reservationId\":\"" + id + "\",\"encryptedCardNumber\":\"4111111111111111\","
                + "\"encryptedExpiryMonth\":\"12\",\"encryptedExpiryYear\":\"2099\",\"encryptedSecurityCode\":\"737\"}");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("appadyencheckout://consumer.example/ideal?redirectResult=x")));
        TestSupport.idleUntil("the paid screen to finish", controller.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void aPolishBankChoiceLeadsToTheBank() throws Exception {
        reserve("PLN");
        AdyenOnlineBankingPLActivity activity = Robolectric.buildActivity(AdyenOnlineBankingPLActivity.class).setup().get();
        AdyenOnlineBankingPLFragment banks = (AdyenOnlineBankingPLFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenOnlineBankingPLFragment");
        banks.binding.issuerList.measure(0, 0);
        banks.binding.issuerList.layout(0, 0, 1000, 2000);
        assertEquals(3, banks.binding.issuerList.getAdapter().getItemCount());
        banks.binding.issuerList.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AdyenWebComponentPayReservationFragment") != null);
    }

    @Test
    public void aPixRedirectReachesThePaymentFragment() throws Exception {
        reserve();
        ActivityController<AdyenPixActivity> controller = Robolectric.buildActivity(AdyenPixActivity.class).setup();
        AdyenPixPayReservationFragment fragment = (AdyenPixPayReservationFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag("AdyenPixPayReservationFragment");
        assertEquals(AdyenPixPayReservationViewModel.ReservationStep.GET_SIGNATURE, fragment.viewModel.getStep());
        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("flixadyencheckout://com.bravatro.mobile.consumer/pix?redirectResult=abc")));
        assertEquals(AdyenPixPayReservationViewModel.ReservationStep.POLL_ORDER, fragment.viewModel.getStep());
    }
}
