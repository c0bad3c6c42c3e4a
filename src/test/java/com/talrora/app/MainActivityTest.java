package com.talrora.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import app.aerial.settings.AerialSettings;
import app.installer.AppEntry;
import app.installer.AppTiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Compose part's home: it starts, its view model lists the launchable apps, and a package change refreshes the list. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    @Before
    public void freshSettings() {
        AerialSettings.initialized = false;
        AppTiles.featuredApps = new ArrayList<>();
    }

    /** Installs a package with one launcher activity (a TV one when leanback). */
    public static void install(String pkg, String label, boolean leanback) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        packageManager.installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo activity = packageManager.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(leanback ? Intent.CATEGORY_LEANBACK_LAUNCHER : Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    static List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : ((List<AppEntry>) AppTiles.getFeaturedApps())) {
            labels.add(entry.label);
        }
        return labels;
    }

    @Test
    public void startsAndItsViewModelListsTheInstalledAppsByName() throws Exception {
        install("tv.zeta.player", "Zeta Player", true);
        install("com.alpha.tv", "Alpha TV", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.await(() -> labels().contains("Zeta Player") && labels().contains("Alpha TV"));
        // First start: the apps by name, after the quick launch and personalize folders.
        assertEquals(List.of("Quick launch", "Personalize", "Alpha TV", "Zeta Player"), labels());
        AppEntry zeta = ((List<AppEntry>) AppTiles.getFeaturedApps()).get(3);
        assertEquals("tv.zeta.player", zeta.packageName);
        assertTrue(zeta.leanback);
        assertEquals(zeta.getComponent(), zeta.createLaunchIntent().getComponent());
        assertEquals(activity.getViewModel().getTiles(), ((List<AppEntry>) AppTiles.getFeaturedApps()));
    }

    @Test
    public void aPackageBroadcastRefreshesTheList() throws Exception {
        install("com.alpha.tv", "Alpha TV", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.await(() -> labels().contains("Alpha TV"));
        install("org.beta.games", "Beta Games", true);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "org.beta.games", null)));
        TestEnv.await(() -> labels().contains("Beta Games"));
        assertEquals(List.of("Quick launch", "Personalize", "Alpha TV", "Beta Games"), labels());
    }
}
