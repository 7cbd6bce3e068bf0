/*
 * Checks how the cart-expiry broadcast receiver treats a saved cart. With no payment id in the
 * app's preferences, the cart is dropped. With a payment id, the cart stays and an alarm is set to
 * send the same broadcast again about two minutes later. Both tests go through expire, which saves
 * a cart, sends the broadcast and runs the main looper so the receiver has finished before the
 * assertions read the store or the alarm manager.
 */
package de.braberio.cart.ui.expiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.math.BigDecimal;
import java.util.Collections;

import cartstore.CartStore;
import de.braberio.network.entity.ancillaryoffer.RemoteAncillaryOfferData;
import de.braberio.network.entity.cart.RemoteCart;
import de.braberio.network.entity.cart.RemoteCartPrice;
import de.braberio.network.entity.cart.RemoteCartReservation;

@RunWith(RobolectricTestRunner.class)
public class ExpiredCartReceiverTest {

    /**
     * The items JSON travels as the broadcast's extra, and the second test asserts that the
     * re-sent intent carries this exact string.
     */
    private static final String ITEMS = "[{\"origin\":\"Berlin\",\"destination\":\"Munich\",\"departureDate\":\"2027-05-01\","
            + "\"passengerCount\":2,\"reservedSeats\":0}]";

    /** A cart is held when the reservation's expiry alarm goes off. */
    private static CartStore expire(GreyhoundApplication app) {
        // The store comes from the application's component, so the receiver works on this same
        // instance and the returned store shows its effect.
        CartStore cartStore = app.getAppComponent().get(CartStore.class);
        BigDecimal zero = BigDecimal.ZERO;
        cartStore.saveCart(new RemoteCart(false, Collections.emptyMap(),
                new RemoteCartPrice(zero, zero, zero, false, "", false, zero, zero),
                new RemoteCartReservation("RES-1", "tok-1", 900), Collections.emptyList(),
                new RemoteAncillaryOfferData(null, null, null, null)));
        // The explicit intent targets the receiver class directly, with the items under the same
        // extra key that the rescheduled intent is later checked for.
        app.sendBroadcast(new Intent(app, ExpiredCartReceiver.class).putExtra("expired_cart_items_data", ITEMS));
        // Broadcasts are delivered on the main looper; without idling it the receiver would not
        // have run yet and both tests would read a cart still present.
        shadowOf(Looper.getMainLooper()).idle();
        return cartStore;
    }

    @Test
    public void anExpiredCartIsCleared() {
        GreyhoundApplication app = TestSupport.app();
        assertNull(expire(app).getCart());
    }

    @Test
    public void aPendingPaymentKeepsTheCartTwoMinutesMore() {
        GreyhoundApplication app = TestSupport.app();
        // The payment id is written with commit, which saves at once, so the preference is already
        // there when the receiver runs.
        app.getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE).edit().putString("payment_id", "PAY-1").commit();
        // Taken before the broadcast, so the alarm time is compared against a moment just before
        // the receiver schedules it.
        long now = System.currentTimeMillis();

        assertNotNull(expire(app).getCart());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Worked number: with now = T the alarm must fire strictly between T + 115,000 and T +
        // 125,000 ms, that is two minutes with a five-second margin for the time the broadcast
        // takes.
        assertTrue(Math.abs(alarm.triggerAtTime - now - 120_000) < 5_000);
        Intent again = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ExpiredCartReceiver.class.getName(), again.getComponent().getClassName());
        assertEquals(ITEMS, again.getStringExtra("expired_cart_items_data"));
    }
}
