package com.bravatro.mobile.consumer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.bravatro.standin.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the stand-in server, and waiting on the main thread for the app's network
 * answers.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server (once) and points the app at it. */
    public static StandInServer server() {
        StandInServer.start();
        return StandInServer.get();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * As idleUntil, but runs the main looper's tasks one at a time and checks the condition after
     * each, so that a condition which throws sees every state the screen passes through.
     */
    public static void stepUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                continue;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app has fetched its remote configuration and built its object graph. */
    public static GreyhoundApplication app() {
        GreyhoundApplication app = (GreyhoundApplication) RuntimeEnvironment.getApplication();
        idleUntil("the app's object graph", () -> app.getAppComponent() != null);
        return app;
    }

    /**
     * A new WorkManager for this test, with the app's worker factory: its database in memory, its
     * work run at once on the calling thread.
     */
    public static WorkManager workManager() {
        GreyhoundApplication app = app();
        Configuration configuration = new Configuration.Builder()
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(Runnable::run)
                .setTaskExecutor(Runnable::run)
                // Robolectric leaves the application's process name unset, which a device fills in
                .setDefaultProcessName(app.getPackageName())
                .build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        return WorkManager.getInstance(app);
    }
}
