package de.braberio.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.braberio.payments.ui.googlepay.GooglePayActivity;
import j60.GooglePayPayReservationFragment;

@RunWith(RobolectricTestRunner.class)
public class WalletPaymentsTest {

    @Test
    public void googlePayWithoutAReadyWalletShowsTheScreensMessage() throws Exception {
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
}
