package com.talrora.app.guard;

import app.home.Folder;
import app.home.HomePageState;
import app.installer.ApkInstaller;
import app.installer.ApkInstallerTest;
import app.installer.InstallMethod;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import com.talrora.app.MainActivity;
import com.talrora.app.TestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home Guard: a stock launcher coming to the front brings Aerial's Home (MainActivity) back, as the settings allow. */
@RunWith(RobolectricTestRunner.class)
public class HomeGuardServiceTest {
    private static final ComponentName STOCK_HOME = new ComponentName("com.vendor.launcher", "com.vendor.launcher.Home");
    private static final ComponentName PLAYER = new ComponentName("com.vendor.player", "com.vendor.player.Play");

    private Application app;
    private HomeGuardService guard;

    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Before
    public void connectGuard() {
        app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(STOCK_HOME);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        home.setPriority(1);
        packages.addIntentFilterForActivity(STOCK_HOME, home);
        packages.addActivityIfNotPresent(PLAYER);
        // Past the first three minutes after boot, so no boot takeover is queued.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
        guard = Robolectric.setupService(HomeGuardService.class);
        guard.onServiceConnected();
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void disconnectGuard() {
        guard.onDestroy();
    }

    private void windowShown(ComponentName component) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(component.getPackageName());
        event.setClassName(component.getClassName());
        guard.onAccessibilityEvent(event);
    }

    private String nextStarted() {
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void stockLauncherInFrontBringsAerialHomeBack() {
        windowShown(STOCK_HOME);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void quickStandbySettingLeavesTheStockLauncherInFront() {
        Settings.Global.putString(app.getContentResolver(), "tv_power_mode", "QUICK");
        windowShown(STOCK_HOME);
        assertNull(nextStarted());
    }

    @Test
    public void guardOffInStandbyTakesTheGuardOutOfTheServicesListWhenTheScreenGoesOff() {
        String list = "a.b/a.b.Other:com.talrora.app/com.talrora.app.guard.HomeGuardService";
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", list);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list, Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services"));
        app.getSharedPreferences("system", 0).edit().putBoolean("guard_off_in_standby", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a.b/a.b.Other", Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services"));
    }

    @Test
    public void anotherAppInFrontIsLeftThere() {
        windowShown(PLAYER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(nextStarted());
    }

    @Test
    public void stockLauncherRightAfterAerialWasShownIsLookedAtAgainLater() {
        windowShown(STOCK_HOME);
        assertEquals(MainActivity.class.getName(), nextStarted());
        // Within a second of Aerial being shown, the guard waits instead of starting it again at once.
        windowShown(STOCK_HOME);
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void homeKeyPressBringsAerialHomeBackAndADoublePressOpensRecents() {
        long now = SystemClock.uptimeMillis();
        assertTrue(guard.onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME, 0)));
        assertTrue(guard.onKeyEvent(new KeyEvent(now, now + 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME, 0)));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(guard.onKeyEvent(new KeyEvent(now + 300, now + 300, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME, 0)));
        assertEquals("com.dangbei.recentstask.action.SHOW_RECENTS_FOR_USER", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void homeKeyWhileAerialIsInFrontClosesItsOverlay() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getViewModel().overlayState.setValue(new Folder("f1"));
        long now = SystemClock.uptimeMillis();
        guard.onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME, 0));
        guard.onKeyEvent(new KeyEvent(now, now + 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomePageState.INSTANCE, home.getViewModel().getOverlay());
    }

    @Test
    public void homeBroadcastOverAnotherAppWithNoWindowAfterItBringsAerialHomeBack() {
        windowShown(PLAYER);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void volumeKeyIsTakenWhenTheVolumeMovedBeforeTheFilterSawIt() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        long now = SystemClock.uptimeMillis();
        assertFalse(guard.onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0)));
        assertFalse(guard.onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0)));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, 0);
        assertTrue(guard.onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0)));
        assertFalse(guard.onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0)));
    }

    @Test
    public void screenOnWithTheStockLauncherInFrontTakesOverWithTheWakeFlag() {
        windowShown(STOCK_HOME);
        nextStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("com.talrora.app.WOKE", false));
    }

    @Test
    public void theGuardBoundAgainAfterAerialDiedInFrontBringsItBack() {
        // The home comes to the front, then its process ends without a pause; the new process binds the guard again.
        Robolectric.buildActivity(MainActivity.class).setup();
        HomeGuardService.aerialInFront = false;
        ShadowProcess.setStartElapsedRealtime(SystemClock.elapsedRealtime());
        HomeGuardService revived = Robolectric.setupService(HomeGuardService.class);
        revived.onServiceConnected();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), nextStarted());
        revived.onDestroy();
    }

    @Test
    public void aStockLauncherScreenAfterTheSystemInstallerOpenedBringsAerialHomeBack() throws Exception {
        ComponentName installed = new ComponentName("com.vendor.launcher", "com.vendor.launcher.Installed");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installed);
        windowShown(installed);
        assertNull(nextStarted());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ApkInstaller.instance.install(app, ApkInstallerTest.apk(app, "update.apk"), InstallMethod.System);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        windowShown(installed);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }
}
