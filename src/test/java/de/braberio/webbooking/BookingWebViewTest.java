/*
 * Robolectric tests of the two BookingWebViewActivity classes, one in the hybrid package and one
 * in the orders package. Each gets a bundle carrying "order_booking_url" under the
 * "EXTRA_BOOKING_BUNDLE" extra. The page in R.id.web_view must load that URL with an
 * Accept-Language header taken from the default locale's language tag and a 36-character
 * X-Installation-Id. A second launch must send the same X-Installation-Id. Without a URL, the
 * hybrid activity must finish with RESULT_CANCELED and load nothing. ShadowWebView records the
 * last URL and headers passed to loadUrl.
 */
package de.braberio.webbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BookingWebViewTest {

    private static final String URL = "https://booking.example/rebook?order=4711";

    private static Activity open(Class<? extends Activity> type, Bundle booking) {
        // The return value is dropped; the call is made only to prepare the application before the
        // activity is built.
        TestSupport.app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("EXTRA_BOOKING_BUNDLE", booking);
        // setup() runs create through resume, so by the time it returns the activity has had its
        // chance to call loadUrl.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertLoadsTheUrlWithBothHeaders(Class<? extends Activity> type) {
        Bundle booking = new Bundle();
        booking.putString("order_booking_url", URL);

        // Robolectric's WebView fetches nothing. Its shadow only records what loadUrl received,
        // and the assertions read those records.
        ShadowWebView web = shadowOf((WebView) open(type, booking).findViewById(R.id.web_view));

        assertEquals(URL, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals(Locale.getDefault().toLanguageTag(), headers.get("Accept-Language"));
        String installationId = headers.get("X-Installation-Id");
        // Only the length of the id is checked, not its characters.
        assertEquals(36, installationId.length());
        // A second, separate activity must send the same id, so the id has to outlive a single
        // screen instead of being made anew for each one.
        assertEquals(installationId, shadowOf((WebView) open(type, booking).findViewById(R.id.web_view))
                .getLastAdditionalHttpHeaders().get("X-Installation-Id"));
    }

    @Test
    public void theBookingPageLoadsTheUrlWithLanguageAndInstallation() {
        assertLoadsTheUrlWithBothHeaders(de.braberio.hybrid.ui.webbooking.BookingWebViewActivity.class);
    }

    @Test
    public void theOrdersBookingPageLoadsTheUrlWithLanguageAndInstallation() {
        assertLoadsTheUrlWithBothHeaders(de.braberio.orders.ui.webbooking.BookingWebViewActivity.class);
    }

    @Test
    public void withoutAUrlThePageClosesCancelled() {
        // Only the hybrid activity is checked for the missing-URL case. The bundle is empty, so it
        // has no "order_booking_url".
        Activity activity = open(de.braberio.hybrid.ui.webbooking.BookingWebViewActivity.class, new Bundle());

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // This asserts that the last loaded URL is null, meaning loadUrl was never called.
        assertFalse(shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
    }
}
