package com.talrora.app.guard;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.talrora.app.MainActivity;
import com.talrora.app.TestEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.diagnostics.DiagLog;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Boot: the desktop (MainActivity) comes forward once the boot broadcast's delay has passed; a locked boot only puts the guard back. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    private static boolean logged(String line) {
        for (Object each : DiagLog.getRecentLines()) {
            if (each.toString().contains(line)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bootCompletedBringsTheDesktopForwardAfterItsDelay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long sentAt = System.nanoTime();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedActivity());
        // BootDelayTask waits on its own thread (a real sleep, not the looper's clock).
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(System.nanoTime() - sentAt >= 3_000_000_000L);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        await(() -> logged("BOOT_COMPLETED handled in"));
        assertEquals(2, BootReceiver.bootState);
    }

    @Test
    public void lockedBootOnlyPutsTheGuardBackInTheServicesList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", "a.b/a.b.Other::");
        app.sendBroadcast(new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        await(() -> logged("LOCKED_BOOT_COMPLETED handled in"));
        assertEquals("a.b/a.b.Other:com.talrora.app/com.talrora.app.guard.HomeGuardService",
                Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services"));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
