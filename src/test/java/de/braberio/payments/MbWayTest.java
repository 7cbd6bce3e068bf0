/*
 * Checks that the phone-number payment screen opens with its window marked secure and its input
 * fragment showing a disabled pay button, and that typing a phone number enables that button.
 */
package de.braberio.payments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.braberio.payments.ui.mbway.AdyenMbWayActivity;
import o60.AdyenMbwayInputFragment;

@RunWith(RobolectricTestRunner.class)
public class MbWayTest {

    @Test
    public void opensOnItsInputStepWherePayWaitsForAPhoneNumber() {
        TestSupport.app();
        AdyenMbWayActivity activity = Robolectric.buildActivity(AdyenMbWayActivity.class).setup().get();
        // FLAG_SECURE is a single bit of the window flags, so masking with it and comparing with
        // zero tests that bit whatever other flags are set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        AdyenMbwayInputFragment input = (AdyenMbwayInputFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AdyenMbwayInputFragment");
        // The fragment's binding can be used only once its view exists, so the test waits for the
        // view before reading the pay button.
        TestSupport.idleUntil("the input step", () -> input.getView() != null);
        assertFalse(input.binding.payButton.isEnabled());
        input.binding.phoneNumber.setText("+351912345678");
        TestSupport.idleUntil("pay enabled", () -> input.binding.payButton.isEnabled());
    }
}
