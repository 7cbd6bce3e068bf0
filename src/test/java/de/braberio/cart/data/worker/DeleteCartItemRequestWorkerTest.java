/*
 * Robolectric test of the cart-item delete worker. A shadow of FirebaseCrashlytics catches
 * recordException calls into a static list. delete builds the worker through the app's WorkManager
 * worker factory, with a reservation, its token and an item uid as input, and calls doWork on the
 * test thread. The test deletes the same item twice and checks that both runs succeed while only
 * the second one reports an error.
 */
package de.braberio.cart.data.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.TestSupport;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeleteCartItemRequestWorkerTest.ReportedErrors.class, instrumentedPackages = "com.google.firebase.crashlytics")
public class DeleteCartItemRequestWorkerTest {

    /** Keeps the errors that the app reports to Crashlytics. */
    @Implements(FirebaseCrashlytics.class)
    public static class ReportedErrors {
        /**
         * Static and not cleared in this class, so entries pile up across both deletes, and the
         * assertions count from the first call.
         */
        static final List<Throwable> reported = new ArrayList<>();

        @Implementation
        protected void recordException(Throwable error) {
            reported.add(error);
        }
    }

    /** Runs the delete work, as WorkManager's factory makes it, for an item of the stand-in's reservation. */
    private static Result delete(String uid) {
        TestSupport.server();
        GreyhoundApplication app = TestSupport.app();
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        // Runnable::run is the executor, so any work handed to it runs on the calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("reservation_id", "RES-4410")
                .putString("reservation_token", "tok-4410").putString("uid", uid).build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, factory, null, null);
        // createWorkerWithDefaultFallback uses the app's factory and falls back to reflection if
        // it returns null. The cast to Worker lets doWork run synchronously here.
        return ((Worker) factory.createWorkerWithDefaultFallback(app, DeleteCartItemRequestWorker.class.getName(), params)).doWork();
    }

    @Test
    public void aCartItemIsDeletedAndAnUnknownOneIsReported() {
        assertEquals(Result.success(), delete("trip-a1"));
        assertTrue(ReportedErrors.reported.isEmpty());

        // The stand-in no longer holds the item: the failed delete is reported, and not retried
        assertEquals(Result.success(), delete("trip-a1"));
        // The repeated delete of the same uid answers 404 yet still returns success, and exactly
        // one error has been reported.
        assertEquals(1, ReportedErrors.reported.size());
        // The message is also the assertion's failure text, so a mismatch shows what was actually
        // reported.
        assertTrue(ReportedErrors.reported.get(0).getMessage(), ReportedErrors.reported.get(0).getMessage()
                .startsWith("Delete cart item request failed with error code: 404, message: Unknown cart item trip-a1"));
    }
}
