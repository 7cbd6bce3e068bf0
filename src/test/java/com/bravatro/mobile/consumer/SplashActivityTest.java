/*
 * Launches the splash screen as the launcher would and checks three outcomes: moving on to Home,
 * keeping a stored installation id, and stopping at the maintenance dialog.
 */
package com.bravatro.mobile.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravatro.standin.StandInServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ui.DeviceIdProvider;
import ui.MoneyFormatter;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final StandInServer server = TestSupport.server();

    @After
    public void endMaintenance() {
        // Maintenance is switched off after each test so the server's state does not carry into
        // the next one.
        server.setMaintenance(false);
    }

    private SplashActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void launchChecksTheVersionAndOpensHome() {
        SplashActivity splash = launch();
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, for the asserts below.
        TestSupport.idleUntil("MainActivity", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Home", next[0].getStringExtra("NextScreen"));
        // The splash screen finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLaunchInANewProcessKeepsTheInstallationsId() throws Exception {
        // The id an earlier launch stored; the new process has none in memory yet.
        MoneyFormatter.putPref(TestSupport.app(), "gpid", "install-1");
        // Clearing the static field with reflection makes the provider start with no id held, as
        // it would in a fresh process.
        Field deviceId = DeviceIdProvider.class.getDeclaredField("deviceId");
        deviceId.setAccessible(true);
        deviceId.set(null, null);

        launch();

        // The launch must keep the stored id rather than make a new one.
        assertEquals("install-1", MoneyFormatter.getGpid(TestSupport.app()));
    }

    @Test
    public void maintenanceKeepsTheUserOnTheMaintenanceDialog() {
        server.setMaintenance(true);
        SplashActivity splash = launch();
        TestSupport.idleUntil("the maintenance dialog", () -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Down for maintenance", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // With maintenance on, the splash screen starts nothing further.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
