/*
 * Runs the break-status worker for one ride through WorkManager against the test server, with the
 * ride id as its ride_uuid input. It checks what the run leaves behind: a successful state, a
 * notification asking the passenger back to the bus, and an alarm aimed at the break-end receiver.
 */
package de.braberio.operations.ui.breaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import de.braberio.operations.ui.breaks.end.BreakEndReceiver;

@RunWith(RobolectricTestRunner.class)
public class BreakStatusWorkerTest {

    @Test
    public void theEndOfARideBreakIsAnnounced() throws Exception {
        TestSupport.server();
        GreyhoundApplication app = TestSupport.app();
        WorkManager workManager = TestSupport.workManager();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BreakStatusWorker.class)
                .setInputData(new Data.Builder().putString("ride_uuid", "ride-n300").build()).build();
        workManager.enqueue(request);
        // Polls the work by its own id until it reaches a finished state; success is asserted
        // afterwards because failed and cancelled states count as finished too.
        TestSupport.idleUntil("the break check", () -> {
            try {
                return workManager.getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.getId()).get().getState());

        // The stand-in's break lasts four minutes: within the last five, its end is announced
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1102);
        // The notification is looked up by its id, 1102; null would mean nothing was posted under
        // that id.
        assertNotNull(notification);
        assertEquals("Please return to the bus.", shadowOf(notification).getContentText().toString());
        // Only the next scheduled alarm is checked, and its pending intent must target the
        // break-end receiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(BreakEndReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
