/*
 * Checks what the notification subscribe worker returns for a given attempt. A channel list the
 * server accepts succeeds. The list with lottery asks for a retry on attempts 0 and 5 and fails on
 * attempt 6.
 */
package de.braberio.orders.data.worker;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SubscribeNotificationWorkerTest {

    /** Runs the subscribe work, as WorkManager's factory makes it, for its given attempt. */
    private static Result subscribe(int runAttemptCount, String... channels) {
        TestSupport.server();
        GreyhoundApplication app = TestSupport.app();
        // The worker is made through the factory of the app's WorkManager configuration, as
        // WorkManager itself would make it.
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        // The attempt count goes straight into the parameters, and Runnable::run executes tasks on
        // the calling thread. doWork is then called directly, with no WorkManager queue involved.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putStringArray("channel_ids", channels).build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), runAttemptCount, 0, Runnable::run, null, factory, null, null);
        return ((Worker) factory.createWorkerWithDefaultFallback(app, SubscribeNotificationWorker.class.getName(), params)).doWork();
    }

    @Test
    public void aRefusedSubscriptionIsRetriedSixTimesThenFails() {
        assertEquals(Result.success(), subscribe(0, "orders", "trip-updates"));

        // Worked example: attempts 0 through 5 return retry, six in all, and attempt 6 returns
        // failure.
        assertEquals(Result.retry(), subscribe(0, "orders", "lottery"));
        assertEquals(Result.retry(), subscribe(5, "orders", "lottery"));
        assertEquals(Result.failure(), subscribe(6, "orders", "lottery"));
    }
}
