/*
 * Checks the receiver that is handed a trip's legs. check prepares a validated network, broadcasts
 * the trip with its metadata, expects exactly one unique work item for that trip and waits for it
 * to succeed. It then returns whatever notifications were posted. A trip whose legs include
 * ride-n200 ends with one cancellation notice, while a trip with only ride-n100 ends with none.
 */
package de.braberio.connections.data.rti.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Arrays;
import java.util.List;

import de.braberio.connections.data.rti.entity.ParcelableTripLegMetadata;
import de.braberio.connections.data.rti.entity.ParcelableTripMetadata;

@RunWith(RobolectricTestRunner.class)
public class RtiNotificationReceiverTest {

    /** Broadcasts a trip's metadata and waits for the status check that it enqueues to end. */
    private static List<Notification> check(String trip, ParcelableTripLegMetadata... legs) throws Exception {
        TestSupport.server();
        GreyhoundApplication app = TestSupport.app();
        // A device's network is validated once it reaches the internet; WorkManager waits for that
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Applied to the active network, so WorkManager's network check sees these capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        WorkManager workManager = TestSupport.workManager();
        Bundle bundle = new Bundle();
        // The metadata goes into a Bundle under trip_metadata, and the Bundle is sent as the
        // trip_metadata_bundle extra; the trip string is also the intent's data URI.
        bundle.putParcelable("trip_metadata", new ParcelableTripMetadata(Arrays.asList(legs)));
        app.sendBroadcast(new Intent(app, RtiNotificationReceiver.class).setData(Uri.parse(trip))
                .putExtra("trip_metadata_bundle", bundle));
        // Runs the receiver on the main looper so the work is enqueued before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("rti_status_work_" + trip).get();
        assertEquals(1, work.size());
        // The futures' checked exceptions are rethrown as AssertionError because the condition
        // lambda cannot throw them.
        TestSupport.idleUntil("the status check", () -> {
            try {
                return workManager.getWorkInfoById(work.get(0).getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // A finished state can also be failed or cancelled, so success is asserted separately.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.get(0).getId()).get().getState());
        // Returns everything posted during the check, which may be an empty list.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aCancelledRideOfTheTripIsNotified() throws Exception {
        List<Notification> notifications = check("trip://T-88",
                new ParcelableTripLegMetadata("ride-n100", "st-ber", "st-lei"),
                new ParcelableTripLegMetadata("ride-n200", "st-lei", "st-mun"));

        // Two legs give one notification, and its text speaks of a ride without naming which one.
        assertEquals(1, notifications.size());
        assertEquals("A ride of your trip has been cancelled.",
                shadowOf(notifications.get(0)).getContentText().toString());
    }

    @Test
    public void aTripRunningAsPlannedIsNotNotified() throws Exception {
        // A single leg on ride-n100, which also appears in the other test, leads to no
        // notification at all.
        assertEquals(0, check("trip://T-89", new ParcelableTripLegMetadata("ride-n100", "st-ber", "st-mun")).size());
    }
}
